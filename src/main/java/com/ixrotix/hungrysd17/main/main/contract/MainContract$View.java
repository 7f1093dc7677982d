package com.ixrotix.hungrysd17.main.main.contract;

import com.ixrotix.basic.common.BaseContract$IView;

public interface MainContract$View extends BaseContract$IView {
    /**
     * Default bodies that only forward to the BaseContract$IView defaults, adding no behaviour.
     */
    public static final class DefaultImpls {
        public static void initDefaults(MainContract$View $this) {
            BaseContract$IView.DefaultImpls.initDefaults($this);
        }

        public static void releaseDefaults(MainContract$View $this) {
            BaseContract$IView.DefaultImpls.releaseDefaults($this);
        }
    }
}
