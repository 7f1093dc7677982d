/*
 * Plus/minus stepper that shows how many of one dish is in the shopping cart. bind supplies the
 * theme, the dish and the count. Each click passes the same gates: logged in, meal mode open, and,
 * except for GROUPON, no blocking popup. It then writes the change through ShoppingDishDao,
 * updates the shown count, posts a DishNumberChangeEvent and finally notifies the optional
 * listener. Adding also checks membership, and for GROUPON it checks that the cart matches the
 * dish's restaurant, delivery time and schedule.
 */
package com.ixrotix.hungrysd17.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrotix.hungrysd17.R;
import com.ixrotix.hungrysd17.address.model.UserGrouponLocation;
import com.ixrotix.hungrysd17.event.DishNumberChangeEvent;
import com.ixrotix.hungrysd17.event.NotAddShoppingEvent;
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao;
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity;
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils;
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil;
import com.ixrotix.hungrysd17.utils.hungry.ShareStatusUtils;
import com.ixrotix.repo.home.model.Dish;
import com.ixrotix.repo.memberVip.model.MembershipType;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class DishNumberView extends FrameLayout {
    private OnSelectDishNumberListener listener;
    private ShoppingDishDao shoppingDao;
    private ImageView minusButton;
    private TextView numberText;
    private ImageView addButton;

    /**
     * Theme key such as GROUPON, NIGHTSNACK or DINNER. It is read from the XML attribute and then
     * replaced by bind. It chooses the icons and dialog styling, and decides which gates apply.
     */
    private String themeType;
    private Dish dish;
    /**
     * Count shown in numberText; zero hides both the minus button and the count.
     */
    private int number;

    public DishNumberView(Context context) {
        super(context);
        initViews(context, null);
    }

    public DishNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public DishNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public DishNumberView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs);
    }

    /**
     * Returns the membership the user lacks for this dish, or null when nothing blocks the add.
     * Hidden-dish is checked before discount, so a dish flagged both, for a user with neither
     * membership, yields HiddenDish. A null dish throws NullPointerException.
     */
    private MembershipType resolveMembershipType(Dish dish) {
        if (Objects.requireNonNull(dish).isMembershipShow()) {
            if (!HungryAccountUtils.instance.hasHiddenDish(themeType)) {
                return MembershipType.HiddenDish;
            }
        }
        if (dish.isMembershipSale()) {
            if (!HungryAccountUtils.instance.hasDiscountDish(themeType)) {
                return MembershipType.DiscountDish;
            }
        }
        return null;
    }

    private void refreshButtons() {
        // Only the minus button and the count toggle; the add button stays visible at zero.
        boolean emptyNumber = (number == 0);
        minusButton.setVisibility(emptyNumber ? GONE : VISIBLE);
        numberText.setVisibility(emptyNumber ? GONE : VISIBLE);
    }

    private void bindClickListeners(Context context) {
        addButton.setOnClickListener(v -> {
            if (!HungryAccountUtils.instance.checkLoggedIn()) {
                return;
            }
            if (!ShareStatusUtils.instance.isMealModeOpenAndShowDialog(context, themeType)) {
                return;
            }
            // GROUPON skips the popup check. For other themes, a non-empty popup type is posted as
            // a NotAddShoppingEvent and the click ends there.
            if (!"GROUPON".equals(themeType)) {
                String messageType = ShareStatusUtils.instance.getPopupType(context, themeType);
                if (!TextUtils.isEmpty(messageType)) {
                    EventBus.getDefault().post(new NotAddShoppingEvent(messageType, themeType));
                    return;
                }
            }
            // With no bound dish, nothing is saved or counted, but the listener below still
            // receives onIncrease.
            if (dish != null) {
                MembershipType type = resolveMembershipType(dish);
                if (type != null) {
                    showMembershipDialog(type);
                    return;
                }
                // The DAO is created lazily on the first click and then reused; canAddDish depends
                // on it being set here first.
                if (shoppingDao == null) {
                    shoppingDao = new ShoppingDishDao(getContext());
                }
                if ("GROUPON".equals(themeType)) {
                    // On a mismatch, canAddDish shows a dialog and returns false, so this click
                    // adds nothing and the user must click again after resolving it.
                    if (!canAddDish(dish.getRestaurant().getId(), dish.getDeliveryTime(), dish.getGrouponScheduleId())) {
                        return;
                    }
                    UserGrouponLocation location;
                    location = HungryAccountUtils.instance.getGrouponLocation(getContext());
                    // A saved groupon location whose schedule differs from this dish's schedule is
                    // cleared before the dish is added.
                    if (location != null && !dish.getGrouponScheduleId().equals(location.getGrouponScheduleId())) {
                        HungryAccountUtils.instance.clearGrouponLocation(getContext());
                    }
                }
                final ShoppingDishEntity entity = new ShoppingDishEntity();
                // Each click adds a quantity of one.
                ShoppingDishEntity dishEntity = entity.createFromDish(getContext(), dish, 1);
                shoppingDao.saveDish(dishEntity);
                // Pre-increment, so the field and the display both take the new value; for
                // example, 2 becomes 3.
                setNumber(++number);
                // Posts a delta of +1 with the dish id.
                EventBus.getDefault().post(new DishNumberChangeEvent(1, dish.getId()));
            }
            if (listener != null) {
                listener.onIncrease();
            }
        });

        // Gated like the add button, but without the membership or groupon checks. It can only be
        // clicked while the count is above zero, because it is hidden at zero.
        minusButton.setOnClickListener(v -> {
            if (!HungryAccountUtils.instance.checkLoggedIn()) {
                return;
            }
            if (!ShareStatusUtils.instance.isMealModeOpenAndShowDialog(context, themeType)) {
                return;
            }

            if (!"GROUPON".equals(themeType)) {
                String messageType = ShareStatusUtils.instance.getPopupType(context, themeType);
                if (!TextUtils.isEmpty(messageType)) {
                    EventBus.getDefault().post(new NotAddShoppingEvent(messageType, themeType));
                    return;
                }
            }
            if (dish != null) {
                if (shoppingDao == null) {
                    shoppingDao = new ShoppingDishDao(getContext());
                }
                final ShoppingDishEntity entity = new ShoppingDishEntity();
                ShoppingDishEntity dishEntity = entity.createFromDish(getContext(), dish, 1);
                shoppingDao.reduceDishCount(dishEntity);
                // For example, 1 becomes 0, and refreshButtons then hides the minus button and the
                // count again.
                setNumber(--number);
                EventBus.getDefault().post(new DishNumberChangeEvent(-1, dish.getId()));
            }
            if (listener != null) {
                listener.onDecrease();
            }
        });
    }

    private void initViews(final Context context, final AttributeSet attrs) {
        // Attached to this view, so the lookups below find the three views directly on this
        // FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.lay_dish_number, this, true);
        minusButton = findViewById(R.id.layout_dish_minus_order);
        numberText = findViewById(R.id.layout_dish_number_order);
        addButton = findViewById(R.id.layout_dish_add_order);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DishNumberView);
        if (typedArray != null) {
            // Index 0 of the DishNumberView styleable gives the starting theme; it is null when
            // the attribute is absent.
            themeType = typedArray.getString(0);
            // number is still zero here, so the stepper starts with only the add button showing.
            refreshButtons();
            typedArray.recycle();
        }

        bindClickListeners(context);
    }

    /**
     * Sign-up prompt for the missing membership. When an account exists, confirm opens the
     * membership page with this type preselected; otherwise it opens login. Both the confirm and
     * cancel paths dismiss the dialog.
     */
    private void showMembershipDialog(MembershipType type) {
        String title = HungryUiUtil.INSTANCE.membershipTitle(getContext(), type);
        HungryDialog.Builder builder = new HungryDialog.Builder(getContext())
                .setTitle(getContext().getString(R.string.dialog_need_subscribe_vip, title))
                .setImage(R.drawable.img_dialog_buy_dish_vip)
                .setTheme(themeType)
                .setConfirmButton(
                        getContext().getString(R.string.learn_more),
                        (dialog, which) -> {
                            Postcard card;
                            if (HungryAccountUtils.instance.getAccount() != null) {
                                card = ARouter.getInstance().build("/app/membership");
                                card.withString("DEFAULT_SELECT_TYPE", type.toString());
                            } else {
                                card = ARouter.getInstance().build("/app/login");
                            }
                            card.navigation();
                            dialog.dismiss();
                        })
                .setCancelListener(DialogInterface::dismiss);
        HungryDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Returns true when the cart's groupon dishes match this restaurant, delivery time and
     * schedule. Otherwise it shows a dialog and returns false at once. Confirming removes the
     * cart's GROUPON dishes, posts a DishNumberChangeEvent with delta 10001 and the returned group
     * id, and clears the saved groupon location.
     */
    private boolean canAddDish(String restaurantId, String deliveryTime, String scheduleId) {
        if (shoppingDao.isGrouponMatch(restaurantId, deliveryTime, scheduleId)) {
            return true;
        }
        HungryDialog.Builder builder = new HungryDialog.Builder(getContext())
                .setTitle(getContext().getString(R.string.check_vendor_dish_can_add))
                .setTheme(themeType)
                .setConfirmButton(getContext().getString(R.string.confirm), (dialog, which) -> {
                    final String groupId = shoppingDao.removeMealDishes("GROUPON");
                    EventBus.getDefault().post(new DishNumberChangeEvent(10001, groupId));
                    //need cleanup UserGrouponLocation
                    HungryAccountUtils.instance.clearGrouponLocation(getContext());
                    dialog.dismiss();
                })
                .setCancelButton(getContext().getString(R.string.cancel), dialog -> dialog.dismiss());
        HungryDialog dialog = builder.build();
        dialog.show();
        return false;
    }

    /**
     * Sets the theme icons and the dish that the clicks act on. When current inventory is zero,
     * the add button is made unclickable and the count is forced to zero, whatever number is
     * passed.
     */
    public void bind(String themeType, Dish dish, int number) {
        setThemeModel(themeType);
        this.dish = dish;
        if (dish.getInventory().getCurrent() == 0) {
            addButton.setClickable(false);
            addButton.setFocusable(false);
            setNumber(0);
        } else {
            addButton.setClickable(true);
            addButton.setFocusable(true);
            setNumber(number);
        }
    }

    public Dish getDish() {
        return dish;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Updates only the text and the button visibility; it does not touch the cart or post events.
     */
    public void setNumber(int number) {
        this.number = number;
        numberText.setText(String.valueOf(number));
        refreshButtons();
    }

    public void setOnSelectDishNumberListener(OnSelectDishNumberListener listener) {
        this.listener = listener;
    }

    /**
     * Any other theme, including null, falls back to the lunch icons.
     */
    public void setThemeModel(String theme) {
        themeType = theme;
        if ("GROUPON".equals(themeType)) {
            minusButton.setImageResource(R.drawable.ic_minus_groupon);
            addButton.setImageResource(R.drawable.ic_add_groupon);
        } else if ("NIGHTSNACK".equals(themeType)) {
            minusButton.setImageResource(R.drawable.ic_minus_night);
            addButton.setImageResource(R.drawable.ic_add_night);
        } else if ("DINNER".equals(themeType)) {
            minusButton.setImageResource(R.drawable.ic_minus_dinner);
            addButton.setImageResource(R.drawable.ic_add_dinner);
        } else {
            minusButton.setImageResource(R.drawable.ic_minus_lunch);
            addButton.setImageResource(R.drawable.ic_add_lunch);
        }
    }

    /**
     * Called at the end of each click that passes every gate, even when no dish is bound.
     */
    public interface OnSelectDishNumberListener {
        void onIncrease();

        void onDecrease();
    }
}
