/*
 * Models a city that Gson fills from JSON and that Android passes between components as a
 * Parcelable. The availability checks first pick the meal-bus or door-to-door flag set by pickup
 * method, then pick the lunch, dinner or night-snack flag by meal mode string. writeToParcel and
 * Creator.createFromParcel must stay in the same field order, with every nullable field preceded
 * by a 1/0 presence marker and every list by its size.
 */
package com.ixrotix.repo.address.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.memberVip.model.MembershipType

data class City(
	@SerializedName("id")
	val id: String = "",
	@SerializedName("name")
	val name: String = "",
	@SerializedName("timezone")
	val timezone: String = "",
	@SerializedName("state")
	val state: State? = null,
	@SerializedName("serviceEnable")
	val serviceEnable: PickupServiceEnable? = null,
	@SerializedName("supportMemberships")
	val supportMemberships: ArrayList<String>? = null,
	@SerializedName("supportMembershipTypes")
	val supportMembershipTypes: ArrayList<MembershipType>? = null,
	@SerializedName("isContainTrainArea")
	val isContainTrainArea: Boolean = false
) : Parcelable{
	// userPickupMethod: MealBusDoorToDoor 가 아니면 MealBus 를 default 로 사용함.
	fun isCityServiceEnable(method: UserPickupMethod?, mealMode: String): Boolean? {
		return when (method) {
			// A null method also takes the else branch and reads meal-bus flags.
			UserPickupMethod.MealBusDoorToDoor -> isCityServiceToDoorEnable(mealMode)
			else -> isCityServiceMealBusEnable(mealMode)
		}
	}

	fun isCityServiceMealBusEnable(mealMode: String): Boolean? {
		// Yields null when serviceEnable or its mealBus block is missing, giving callers three
		// states: open, closed or unknown.
		return serviceEnable?.mealBus?.let {
			when (mealMode) {
				"NIGHTSNACK" -> it.nightSnackOpen
				"LUNCH" -> it.lunchOpen
				"DINNER" -> it.dinnerOpen
				else -> null
			}
		}
	}

	fun isCityServiceToDoorEnable(mealMode: String): Boolean? {
		return serviceEnable?.toDoor?.let {
			when (mealMode) {
				"NIGHTSNACK" -> it.nightSnackOpen
				"LUNCH" -> it.lunchOpen
				"DINNER" -> it.dinnerOpen
				else -> null
			}
		}
	}

	/***
	 * DISCOUNTDISH, HIDDENDISH 둘 중 하나라도 가지고 있으면 true
	 */
	fun isContainsDishVip(): Boolean {
		// A null list, or one holding only other membership types, yields false.
		val list = this.supportMembershipTypes?.filter { it == MembershipType.DiscountDish || it == MembershipType.HiddenDish }
		return if (list?.isNotEmpty() == true) return true else false
	}


	var isSelect: Boolean = false

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flag: Int) {
		with(parcel) {
			writeString(id)
			writeString(name)
			writeString(timezone)
			// Writes 1 followed by the State's own data, or only 0 when null; the Creator reads
			// this marker before calling State.CREATOR.
			state?.apply {
				writeInt(1)
				writeToParcel(parcel, 0)
			} ?: writeInt(0)
			serviceEnable?.apply {
				writeInt(1)
				writeToParcel(parcel, 0)
			} ?: writeInt(0)
			supportMemberships?.apply {
				writeInt(1)
				writeInt(size)
				forEach { writeString(it) }
			} ?: writeInt(0)
			supportMembershipTypes?.apply {
				writeInt(1)
				writeInt(size)
				// Each enum is stored by name and read back with valueOf, so renaming a constant
				// makes valueOf throw when reading existing parcels.
				forEach { writeString(it.name) }
			} ?: writeInt(0)
			writeInt(if (isContainTrainArea) 1 else 0)
		}
	}

	class Creator : Parcelable.Creator<City> {
		/**
		 * Reads values in exactly the order writeToParcel wrote them; a new field must be added at
		 * the same position in both.
		 */
		override fun createFromParcel(parcel: Parcel) = City(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
			if(parcel.readInt() != 0) State.CREATOR.createFromParcel(parcel)  else null,
			if(parcel.readInt() != 0) PickupServiceEnable.CREATOR.createFromParcel(parcel)  else null,

			if (parcel.readInt() != 0) {
				// The size follows the presence marker and sets the capacity and loop count for
				// rebuilding the list.
				val size = parcel.readInt()
				ArrayList<String>(size).apply {
					for (i in 0 until size) add(parcel.readString())
				}
			} else null,
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				ArrayList<MembershipType>(size).apply {
					for (i in 0 until size) {
						add(MembershipType.valueOf(parcel.readString()))
					}

				}
			} else null,
			if(parcel.readInt() != 0) true else false
		)

		override fun newArray(size: Int): Array<City?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR = Creator()
	}

}
