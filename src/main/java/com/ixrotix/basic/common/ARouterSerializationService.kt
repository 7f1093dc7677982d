/*
 * ARouter serialization service, registered at /service/json, that hands every JSON-to-object and
 * object-to-JSON conversion straight to JsonUtils.
 */
package com.ixrotix.basic.common

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.ixrotix.basic.util.JsonUtils
import java.lang.reflect.Type

/**
 * 设置序列化工具类.
 */
@Route(path = "/service/json")
class ARouterSerializationService : SerializationService {

    private var context: Context? = null

    override fun init(context: Context) {
        this.context = context
    }

    override fun <T : Any?> json2Object(s: String?, clazz: Class<T>): T? {
        return JsonUtils.fromJson(s, clazz)
    }

    override fun object2Json(o: Any?): String? {
        return JsonUtils.toJson(o)
    }

    /**
     * Takes a reflective Type instead of a Class, so callers can pass a full generic type to
     * JsonUtils.
     */
    override fun <T : Any?> parseObject(s: String?, type: Type): T? {
        return JsonUtils.fromJson(s, type)
    }
}
