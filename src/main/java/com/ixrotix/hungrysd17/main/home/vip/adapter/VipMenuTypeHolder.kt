/*
 * Pairs one membership type with a selection flag that can change, which VipMenuTypeAdapter
 * updates in place. Equality and the hash code include that flag, so two holders with the same
 * type are unequal when only one is selected.
 */
package com.ixrotix.hungrysd17.main.home.vip.adapter

import com.ixrotix.repo.memberVip.model.MembershipType

class VipMenuTypeHolder(type: MembershipType, isSelected: Boolean) {
    private var type: MembershipType = type
    private var isSelected: Boolean = isSelected

    fun getType(): MembershipType {
        return this.type
    }

    fun setSelected(isSelected: Boolean) {
        this.isSelected = isSelected
    }

    fun isSelected(): Boolean {
        return this.isSelected
    }

    /**
     * isSelected can change and takes part in equals and hashCode, so a holder's hash changes
     * after setSelected. Avoid toggling holders while they sit in hash-based collections.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VipMenuTypeHolder) return false
        val that: VipMenuTypeHolder = other
        return that.type == type && that.isSelected == isSelected
    }

    override fun hashCode(): Int {
        var result: Int = type.hashCode()
        // For example, a type hash of 7 gives 7*31+1 = 218 when selected and 217 when not.
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "VipMenuTypeHolder(type=$type, isSelect=$isSelected)"
    }
}
