/*
 * Holds a door-to-door address made of a map point and three text fields, and lets it pass between
 * Android components as a Parcelable. writeToParcel writes a presence marker, the optional
 * GeoPoint and then the strings, and the Creator reads them back in that order.
 */
package com.ixrotix.repo.address.model

import com.ixrotix.repo.login.model.GeoPoint

import android.os.Parcel
import android.os.Parcelable

/**
 * DoorToDoor 주소 저장용 오브젝트
 * 지도에서 선택한 geopoint 와 상세주소, 이름, apt 로 구성
 */
data class DtdDetailAddress(
		var geoPoint: GeoPoint? = null,
		var address: String = "",
		var name: String = "",
		var apt: String = "") : Parcelable{

	override fun describeContents() = 0
	override fun writeToParcel(parcel: Parcel, flag: Int) {
		parcel.run {
			// Writes 1 followed by the GeoPoint's data, or only 0, so the reader knows whether to
			// call GeoPoint.CREATOR.
			geoPoint?.apply {
				writeInt(1)
				writeToParcel(parcel, 0)
			} ?: writeInt(0)
			writeString(address)
			writeString(name)
			writeString(apt)
		}
	}

	class Creator : Parcelable.Creator<DtdDetailAddress> {
		override fun createFromParcel(parcel: Parcel) = DtdDetailAddress(
				if(parcel.readInt() != 0) GeoPoint.CREATOR.createFromParcel(parcel)  else null,
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
		)

		override fun newArray(size: Int) = arrayOfNulls<DtdDetailAddress>(size)
	}

	companion object {
		@JvmField val CREATOR= Creator()
	}
}
