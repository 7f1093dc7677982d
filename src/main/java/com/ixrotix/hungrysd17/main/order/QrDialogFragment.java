/*
 * Shows an order's QR code in a dialog fragment reached by route path. Once the activity is
 * created, route parameters are injected to set orderId, and a bitmap built from it is displayed.
 * A close image dismisses the dialog. Views are found through a per-fragment id cache that is
 * cleared when the view is destroyed.
 */
package com.ixrotix.hungrysd17.main.order;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrotix.basic.common.BaseDialogFragment;
import com.ixrotix.hungrysd17.R;
import com.ixrotix.hungrysd17.utils.QrUtils;

import java.util.HashMap;

@Route(path = "/app/fragment/order_qr")
public final class QrDialogFragment extends BaseDialogFragment {
    @Autowired(name = "order_id")
    public String orderId = "";
    private HashMap _$_findViewCache;

    @Override
    protected boolean isFragmentDialogStyle() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popu_order_qr;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This must run before showQrCode; otherwise the code would be built from the empty
        // default orderId.
        ARouter.getInstance().inject(this);
        showQrCode();
    }

    /**
     * Returns the cached view for the id, or else looks it up under the root view and caches it.
     * Returns null without caching while there is no root view.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(Integer.valueOf(i));
        View view2 = view;
        if (view == null) {
            View view3 = getView();
            view2 = view3;
            if (view3 == null) {
                return null;
            }
            view = view2.findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), view);
            view2 = view;
        }
        return view2;
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops views from the destroyed hierarchy, so a recreated view is looked up
        // afresh.
        _$_clearFindViewByIdCache();
    }

    private void showQrCode() {
        Bitmap bitmap = QrUtils.instance.createQrCode(getHostActivity(), this.orderId);
        ((ImageView) _$_findCachedViewById(R.id.iv_order_qr)).setImageBitmap(bitmap);
        ((ImageView) _$_findCachedViewById(R.id.iv_order_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                QrDialogFragment.this.dismiss();
            }
        });
    }
}
