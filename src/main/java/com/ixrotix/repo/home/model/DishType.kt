/*
 * Turns a meal mode and a service type into ordered lists of dish-type labels, and maps lowercase
 * category keys onto the same labels. The constants name service types; only MarketDish is
 * compared here, against the dishServiceType argument.
 */
package com.ixrotix.repo.home.model

object DishType {
    const val MarketDish = "MarketDish"//市场菜
    const val NightSnackDish = "NightSnackDish"//夜宵菜
    const val MealBusDish = "MealBusDish"//餐车菜
    const val DishServiceType = "DishServiceType"//菜品服务类型

    /**
     * The market service returns only Snack and Drink, with no Other. Any other service picks its
     * list by mealMode and then appends Other, so an unmatched mode yields just [Other]. LUNCH and
     * GROUPON give the same order, while DINNER puts Plate before MealBox; for example, ("DINNER",
     * "NightSnackDish") gives [Plate, MealBox, Rice, Noodle, Sweet, Other].
     */
    fun fetchDishTypeList(mealMode: String, dishServiceType: String): ArrayList<String> {
        val dishTypeList = arrayListOf<String>()
        if (MarketDish == dishServiceType) {
            dishTypeList.add("Snack")
            dishTypeList.add("Drink")
        } else {
            when (mealMode) {
                "LUNCH" -> {
                    dishTypeList.add("MealBox")
                    dishTypeList.add("Plate")
                    dishTypeList.add("Rice")
                    dishTypeList.add("Noodle")
                    dishTypeList.add("Sweet")
                }
                "DINNER" -> {
                    dishTypeList.add("Plate")
                    dishTypeList.add("MealBox")
                    dishTypeList.add("Rice")
                    dishTypeList.add("Noodle")
                    dishTypeList.add("Sweet")
                }
                "NIGHTSNACK" -> {
                    dishTypeList.add("BBQ")
                    dishTypeList.add("Main")
                    dishTypeList.add("Appetizer") // 冷拼盘
                    dishTypeList.add("Drink")
                }
                "GROUPON" -> {
                    dishTypeList.add("MealBox")
                    dishTypeList.add("Plate")
                    dishTypeList.add("Rice")
                    dishTypeList.add("Noodle")
                    dishTypeList.add("Sweet")
                }
            }
            // This runs after the when block for every non-market case, including unknown meal
            // modes, so Other is always the last entry.
            dishTypeList.add("Other")
        }
        return dishTypeList
    }

    /**
     * These lowercase keys are the ones getDishTypeName maps to Drink and Snack.
     */
    fun fetchMarketDishType(): ArrayList<String> {
        return arrayListOf(
            "marketdrink",
            "marketsnack"
        )
    }

    /**
     * The match is case-sensitive and expects lowercase keys, so "Rice" falls through to Other.
     * Null and unknown keys also give Other, "all" gives All, and the two market keys share the
     * Drink and Snack labels with the regular categories.
     */
    fun getDishTypeName(dishCategory: String?): String {
        return if (null == dishCategory) {
            "Other"
        } else when (dishCategory) {
            "rice" -> {
                "Rice"
            }
            "bbq" -> {
                "BBQ"
            }
            "noodle" -> {
                "Noodle"
            }
            "plate" -> {
                "Plate"
            }
            "main" -> {
                "Main"
            }
            "appetizer" -> {
                "Appetizer"
            }
            "sweet" -> {
                "Sweet"
            }
            "drink" -> {
                "Drink"
            }
            "mealbox" -> {
                "MealBox"
            }
            "marketdrink" -> {
                "Drink"
            }
            "marketsnack" -> {
                "Snack"
            }
            "all" -> {
                "All"
            }
            else -> {
                "Other"
            }
        }
    }
}
