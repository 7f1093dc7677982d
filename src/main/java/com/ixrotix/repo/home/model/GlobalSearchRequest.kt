/*
 * Holds search parameters: meal mode, page, two flags, and nullable area and city ids, each with a
 * default.
 */
package com.ixrotix.repo.home.model

data class GlobalSearchRequest(
    val mealMode: String = "",
    val page: Int = 0,
    val isShowVip: Boolean = false,
    val isOnlyShowNew: Boolean = false,
    val lunchAreaId: String? = null,
    val dinnerAreaId: String? = null,
    val nightAreaId: String? = null,
    val cityId: String? = null
)
