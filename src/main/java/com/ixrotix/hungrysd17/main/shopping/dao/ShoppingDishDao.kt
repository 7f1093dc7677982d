/*
 * Keeps the shopping-cart dishes in an ObjectBox box of ShoppingDishEntity records and answers
 * queries over them. A dish is identified by four fields together (id, restaurantId,
 * vendorDeliveryTime, vendorGrouponScheduleId), and findDish is the shared lookup that saveDish,
 * reduceDishCount and replaceDishes use to update an existing record rather than add a second one.
 * Meal-mode queries filter on the mealMode string ("DINNER", "GROUPON", "LUNCH", "NIGHTSNACK").
 * The removal and listing methods return the affected dish ids joined as "a,b,", with a trailing
 * comma.
 */
package com.ixrotix.hungrysd17.main.shopping.dao

import android.content.Context
import com.ixrotix.hungrysd17.dao.ObjectBox
import io.objectbox.Box

class ShoppingDishDao(// Context
        private val mContext: Context) {

    // ShoppingDishEntity类对应的存储
    private val mShoppingDishBox: Box<ShoppingDishEntity>

    /**
     * 查找所有的菜品
     *
     * @return List<ShoppingDishEntity>
     */
    val allDishes: List<ShoppingDishEntity>?
        get() = mShoppingDishBox.all

    /**
     * 获取选当前选中的总份数
     */
    val totalCount: Int
        get() {
            // Adds up count over every stored record, so two records with counts 2 and 3 give 5,
            // and an empty or null list gives 0.
            var totalCount = 0
            val dishes = allDishes
            if (dishes != null) {
                for (entity in dishes) {
                    totalCount += entity.count
                }
            }
            return totalCount
        }

    /**
     * 获取当前选中的晚餐选项
     *
     * @return ArrayList<ShoppingDishEntity>
     */
    val dinnerDishes: ArrayList<ShoppingDishEntity>?
        get() {
            val shoppingEntityQuery = mShoppingDishBox.query()
            shoppingEntityQuery.equal(ShoppingDishEntity_.mealMode, "DINNER")
            val result = shoppingEntityQuery.build().find()
            // as? gives null instead of throwing when find() returns a list that is not an
            // ArrayList, which is why the property is nullable.
            return result as? ArrayList<ShoppingDishEntity>
        }

    /**
     * 获取当前选中的团购选项
     *
     * @return ArrayList<ShoppingDishEntity>
     */
    val grouponDishes: ArrayList<ShoppingDishEntity>?
        get() {
            val shoppingEntityQuery = mShoppingDishBox.query()
            shoppingEntityQuery.equal(ShoppingDishEntity_.mealMode, "GROUPON")
            // Sorts by vendorDeliveryTime ascending first, then by restaurantId descending among
            // records with the same delivery time.
            shoppingEntityQuery.order(ShoppingDishEntity_.vendorDeliveryTime)
            shoppingEntityQuery.orderDesc(ShoppingDishEntity_.restaurantId)
            val result = shoppingEntityQuery.build().find()
            return result as? ArrayList<ShoppingDishEntity>
        }

    /**
     * 获取当前选中的午餐选项
     *
     * @return ArrayList<ShoppingDishEntity>
     */
    val lunchDishes: ArrayList<ShoppingDishEntity>?
        get() {
            val shoppingEntityQuery = mShoppingDishBox.query()
            shoppingEntityQuery.equal(ShoppingDishEntity_.mealMode, "LUNCH")
            val result = shoppingEntityQuery.build().find()
            return result as? ArrayList<ShoppingDishEntity>
        }

    /**
     * 获取当前选中的夜宵选项
     *
     * @return ArrayList<ShoppingDishEntity>
     */
    val nightSnackDishes: ArrayList<ShoppingDishEntity>?
        get() {
            val shoppingEntityQuery = mShoppingDishBox.query()
            shoppingEntityQuery.equal(ShoppingDishEntity_.mealMode, "NIGHTSNACK")
            val result = shoppingEntityQuery.build().find()
            return result as? ArrayList<ShoppingDishEntity>
        }

    /**
     * 所有已选菜品的id, in the "a,b," form of clearAllDishes, without removing anything.
     */
    val dishIds: String
        get() {
            var dishesId = ""
            allDishes?.forEach { dishesId += it.id + "," }
            return dishesId
        }

    init {
        mShoppingDishBox = ObjectBox.getBoxStore().boxFor(ShoppingDishEntity::class.java)
    }

    /**
     * 保存所有的菜品
     *
     * @param datas List<ShoppingDishEntity>
     */
    fun saveDishes(datas: List<ShoppingDishEntity>) {
        mShoppingDishBox.put(datas)
    }

    /**
     * 保存一项菜品
     *
     * @param entity ShoppingDishEntity
     */
    fun saveDish(entity: ShoppingDishEntity): Long {
        // 首先检查是否有这个菜
        val existEntity = findDish(entity.id, entity.restaurantId, entity.vendorDeliveryTime,
                entity.vendorGrouponScheduleId)
        if (existEntity != null) {
            // Copying the stored dbId makes put update that record instead of inserting a new one,
            // and the counts are summed, so adding 1 to a stored count of 2 leaves one record with
            // count 3.
            entity.dbId = existEntity.dbId
            entity.count = entity.count + existEntity.count
        }
        // Returns the database id that put reports for the written record.
        return mShoppingDishBox.put(entity)
    }

    /**
     * 删除一批菜品
     *
     * @param datas List<ShoppingDishEntity>
     */
    fun removeDishes(datas: List<ShoppingDishEntity>) {
        mShoppingDishBox.remove(datas)
    }

    /**
     * 删除一项菜品的一份
     *
     * @param entity ShoppingDishEntity
     */
    fun reduceDishCount(entity: ShoppingDishEntity) {
        val dishEntity = findDish(entity.id, entity.restaurantId, entity.vendorDeliveryTime,
                entity.vendorGrouponScheduleId)
        // A missing record counts as 0, so nothing is changed when the dish was never selected.
        val count = dishEntity?.count ?: 0
        // Above 1 the stored count is lowered by one, so 3 becomes 2; at exactly 1 the whole
        // record is removed rather than kept with count 0.
        if (count > 1) {
            dishEntity!!.count = count - 1
            mShoppingDishBox.put(dishEntity)
        } else if (dishEntity != null) {
            mShoppingDishBox.remove(dishEntity.dbId)
        }
    }

    /**
     * 根据id删除一个菜品
     *
     * @param id long
     */
    fun removeById(id: Long) {
        mShoppingDishBox.remove(id)
    }

    /**
     * 判断已选的团购菜品是否与指定的餐厅、送餐时间和团购档期一致
     *
     * @param restaurantId        String
     * @param vendorDeliveryTime  String
     * @param grouponScheduleId   String
     * @return boolean 没有团购菜品或一致时为true
     */
    fun isGrouponMatch(restaurantId: String, vendorDeliveryTime: String, grouponScheduleId: String): Boolean {
        var isGroupon = true
        val shoppingDinnerEntityQuery = mShoppingDishBox.query()
        shoppingDinnerEntityQuery.equal(ShoppingDishEntity_.mealMode, "GROUPON")

        //找到所有
        val joinGroupon = shoppingDinnerEntityQuery.build().find()
        // Only the first groupon record is compared, and the result stays true when there are no
        // groupon records.
        if (joinGroupon.size > 0) {
            val dish = joinGroupon[0]
            // All three fields must be equal for a match; a difference in any one of them gives
            // false.
            isGroupon = dish.vendorGrouponScheduleId == grouponScheduleId
                    && dish.restaurantId == restaurantId
                    && dish.vendorDeliveryTime == vendorDeliveryTime
        }
        return isGroupon
    }

    /**
     * 清空已经选中的Dish
     *
     * @return String - dishesIds
     */
    fun clearAllDishes(): String {
        // The ids are collected before removeAll, because nothing is left to read once the box is
        // empty; ids "a" and "b" give "a,b,".
        var dishesId = ""
        val dishes = allDishes
        if (dishes != null) {
            for (itemEntity in dishes) {
                dishesId += itemEntity.id + ","
            }
        }
        mShoppingDishBox.removeAll()
        return dishesId
    }

    /**
     * 移除指定用餐模式的所有菜品
     *
     * @param mealMode String
     * @return String - 被移除菜品的id
     */
    fun removeMealDishes(mealMode: String): String {
        var dishesId = ""
        val shoppingCombinationEntityQuery = mShoppingDishBox.query()
        shoppingCombinationEntityQuery.equal(ShoppingDishEntity_.mealMode, mealMode)

        //找到所有
        val dishEntities = shoppingCombinationEntityQuery.build().find()
        for (entity in dishEntities) {
            dishesId += entity.id + ","
        }
        // The same records that were found are removed, so the returned ids are exactly the dishes
        // that were deleted.
        mShoppingDishBox.remove(dishEntities)
        return dishesId
    }

    /**
     * 指定用餐模式的已选菜品id, in the same "a,b," form as removeMealDishes, without removing them.
     *
     * @param mealMode String
     */
    fun getDishIdArray(mealMode: String): String {
        var dishesId = ""
        val query = mShoppingDishBox.query()
        query.equal(ShoppingDishEntity_.mealMode, mealMode)
        for (entity in query.build().find()) {
            dishesId += entity.id + ","
        }
        return dishesId
    }

    /**
     * 查询指定的Dish是否已经被选择过
     *
     * @param dishId             String
     * @param restaurantId       String
     * @param vendorDeliveryTime String
     * @param grouponScheduleId  String
     */
    fun findDish(dishId: String, restaurantId: String, vendorDeliveryTime: String, grouponScheduleId: String): ShoppingDishEntity? {
        val dishQuery = mShoppingDishBox.query()
        dishQuery.equal(ShoppingDishEntity_.id, dishId)
        dishQuery.equal(ShoppingDishEntity_.restaurantId, restaurantId)
        dishQuery.equal(ShoppingDishEntity_.vendorDeliveryTime, vendorDeliveryTime)
        dishQuery.equal(ShoppingDishEntity_.vendorGrouponScheduleId, grouponScheduleId)
        // The filters are combined, so a record has to match all four values; findFirst returns
        // null when none matches.
        return dishQuery.build().findFirst()
    }

    /**
     * 替换菜品
     *
     * @param datas List<ShoppingDishEntity>
     */
    fun replaceDishes(datas: List<ShoppingDishEntity>) {
        for (dish in datas) {
            // Removing the matching stored record first means saveDishes writes the incoming
            // entity as it is, rather than adding its count to the old one the way saveDish does.
            val duplicateDish = findDish(dish.id, dish.restaurantId, dish.vendorDeliveryTime, dish.vendorGrouponScheduleId)
            if (duplicateDish != null) {
                removeById(duplicateDish.dbId)
            }
        }
        saveDishes(datas)
    }

}
