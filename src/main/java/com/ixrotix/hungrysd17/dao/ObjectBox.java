/*
 * Keeps one static ObjectBox store that init builds and getBoxStore hands out; getBoxStore returns
 * null until init has run.
 */
package com.ixrotix.hungrysd17.dao;

import android.content.Context;

import com.ixrotix.hungrysd17.main.shopping.dao.MyObjectBox;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;

public class ObjectBox {

    private static BoxStore boxStore = null;

    public static BoxStore getBoxStore(){
        return boxStore;
    }

    public static void init(Context mContext){
        BoxStoreBuilder builder = MyObjectBox.builder();
        builder.androidContext(mContext.getApplicationContext());
        // A second init call overwrites the stored reference.
        boxStore = builder.build();
    }
}
