/*
 * Maps the JSON data key onto the datas property, which holds the Bean list.
 */
package com.ixrotix.repo.profile.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.profile.model.Bean
import java.util.ArrayList

class InnerBeanListResult {
    @SerializedName("data")
    lateinit var datas: ArrayList<Bean>
}
