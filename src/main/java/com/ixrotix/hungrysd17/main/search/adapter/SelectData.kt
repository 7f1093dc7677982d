/*
 * Holds one text option and a mutable selected flag that GridAdapter reads to colour its cell.
 */
package com.ixrotix.hungrysd17.main.search.adapter

data class SelectData(val content: String = "",
                      var selected: Boolean = false) {
    override fun toString(): String {
        return "SelectData(content=$content, select=$selected)"
    }
}
