/*
 * Login screen registered at route "/app/login". It hands email/password, WeChat, Twitter and
 * Google sign-in to a LoginContract presenter, attaching itself as that presenter's view. The
 * presenter reports back through the View methods: showLoginSuccess identifies the user in
 * Intercom and empties the cart, and hideLoading opens the main screen in a fresh task. onCreate
 * has an order the rest depends on: injection fills clearAccount, the presenter is attached, the
 * stored account is read, and the Facebook callback manager is set before any onActivityResult can
 * use it. When the screen is opened with isClearAccount and an account exists, back press runs a
 * full logout first.
 */
package com.ixrotix.hungrysd17.account.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton

import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.twitter.Twitter
import cn.sharesdk.wechat.friends.Wechat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.account.login.contract.LoginContract
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.main.base.BaseFragmentActivity
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.view.HungryEditTextView
import com.ixrotix.repo.login.model.HungryAccount

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

@Route(path = "/app/login")
class LoginActivity : BaseFragmentActivity(), LoginContract.View, View.OnClickListener {

    companion object {
        /**
         * Passed to startActivityForResult when the Google icon is clicked, and matched in
         * onActivityResult so that only that result goes to the presenter.
         */
        const val REQUEST_CODE_GOOGLE_SIGN_IN = 101
    }

    /** 是否清空账户信息 */
    @Autowired(name = "isClearAccount")
    @JvmField
    var clearAccount = false

    /**
     * Used in onCreate right after injection, so it must already be assigned by then; reading an
     * unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: LoginContract.Presenter

    /**
     * Read once in onCreate. Back press logs out only when it is non-null, and logout uses its
     * loginMethod to pick which third-party sign-out to run.
     */
    private var account: HungryAccount? = null

    /**
     * Facebook 回调管理
     */
    private lateinit var callbackManager: CallbackManager


    // Google sign in
    private lateinit var googleSignInOptions: GoogleSignInOptions
    /**
     * Built in initGoogleSignIn during onCreate; the Google icon click takes its sign-in intent
     * from it.
     */
    private lateinit var googleSignInClient: GoogleSignInClient

    /**
     * 注册 facebook 回调
     */
    private fun initCallbackManager() {
        // The manager comes from the presenter and is registered there. Facebook results forwarded
        // in onActivityResult therefore reach the presenter's callback.
        callbackManager = presenter.getFacebookCallbackManager()
        presenter.registerFacebookCallback(callbackManager)
    }

    /**
     * 初始化 google 注册
     */
    private fun initGoogleSignIn() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestServerAuthCode(getString(R.string.server_client_id))
                .requestEmail()
                .build()

        // Build a GoogleSignInClient with the options specified by googleSignInOptions.
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)
    }

    /**
     * Every listener is this activity, so all clicks land in onClick, which tells the views apart
     * by reference.
     */
    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.header_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_forgot_password).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btn_login).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_wechat_icon).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_facebook_icon).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_google_icon).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_twitter_icon).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_sign_up).setOnClickListener(this)
    }

    /**
     * 清空账户信息并退出第三方登录，然后转到首页
     */
    private fun logout() {
        // Local state is cleared first: stored account info, the in-memory account, the cart and
        // the groupon location. Only then is the Intercom identity reset.
        presenter.clearAllAccountInfo()
        HungryAccountUtils.setAccount(null)
        //清空购物车
        ShoppingDishDao(context).clearAllDishes()

        HungryAccountUtils.clearGrouponLocation(context)

        //清空 Intercom 用户信息
        Intercom.client().logout()
        // Right after Intercom logout, an unidentified user is registered so Intercom keeps
        // working anonymously.
        Intercom.client().registerUnidentifiedUser()

        // facebook 登出
        if (account?.loginMethod == "facebook"
                && FacebookSdk.isInitialized()) {
            if (AccessToken.getCurrentAccessToken() != null) {
                GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/"
                        , null, HttpMethod.DELETE, object : GraphRequest.Callback{
                    override fun onCompleted(response: GraphResponse) {
                        // Runs when the request completes, whatever the response. Because the
                        // request is asynchronous, this can happen after the navigation below has
                        // already started.
                        AccessToken.setCurrentAccessToken(null)
                        LoginManager.getInstance().logOut()

                        Utils.clearWebData(context)
                    }
                }).executeAsync()
            }
        }
        // google 登出
        else if(account?.loginMethod == "google") {
            // Configure sign-in to request the user's ID, email address, and basic
            // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN
            ).requestIdToken(getString(R.string.server_client_id))
                    .requestServerAuthCode(getString(R.string.server_client_id))
                    .requestEmail()
                    .build()

            // A new client is built from freshly made options; the googleSignInClient field is not
            // used here.
            val googleSignInClient = GoogleSignIn.getClient(context, gso)
            googleSignInClient.signOut()
        }

        // 转到首页
        ARouter.getInstance()
                .build("/app/main")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(context)

    }

    private fun attemptLogin() {
        val username = findViewById<HungryEditTextView>(R.id.edit_username).text.trim().toString()
        val password = findViewById<HungryEditTextView>(R.id.edit_password).text.trim().toString()

        // If either value is empty after trimming, nothing happens and no message is shown.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            presenter.login(username, password)
        }
    }

    /**
     * 跳转注册
     */
    fun navigateToRegister() {
        ARouter.getInstance()
                .build("/app/register")
                .navigation()
    }

    override fun showLoading() {
        // Calls BaseFragmentActivity's implementation explicitly by name.
        super<BaseFragmentActivity>.showLoading()
    }

    /**
     * 加载进度
     */
    override fun showProgress() {
        showLoading()
    }

    /**
     * 网络错误提示
     */
    override fun showNetError(error: NetException) {
        // Shows the exception's message as a toast with a search icon.
        showToast(error.message, R.drawable.ic_toast_search)
    }

    /**
     * 登录成功
     */
    override fun showLoginSuccess(account: HungryAccount) {

        // 更新 Intercom 用户信息
        Intercom.client().registerIdentifiedUser(Registration.create()
                .withUserId(account.objectId))
        // Attributes are sent after registerIdentifiedUser, so they apply to the identified user
        // with this objectId.
        val userAttributes = UserAttributes.Builder()
                .withName(account.nickname)
                .withEmail(account.email)
                .build()
        Intercom.client().updateUser(userAttributes)

        // The cart is emptied on a successful login, as it is in logout.
        ShoppingDishDao(context).clearAllDishes()
        showToastResId(R.string.toast_welcome_back, R.drawable.ic_toast_shop_house)
    }

    /**
     * 结束加载进度
     */
    override fun hideProgress() {
        dismissLoading()
    }

    /**
     * 错误提示
     */
    override fun showError(authResult: String) {
        Toast.makeText(this, authResult, Toast.LENGTH_SHORT).show()
    }

    /**
     * 服务器错误
     */
    override fun showServerError(error: ServerException) {
        HungryError.showServerError(applicationContext, error)
    }

    /**
     * 转到首页
     */
    override fun hideLoading() {
        // Calling this leaves the login screen: the main route opens with CLEAR_TASK and NEW_TASK,
        // just as at the end of logout.
        ARouter.getInstance()
                .build("/app/main")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(this)
    }

    /***********************************************************************************************
     * Activity 生命周期
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Fills clearAccount from the intent, and must run before onBackPressed can read it.
        ARouter.getInstance().inject(this)
        presenter.attachView(this)
        // The current meal mode is passed to the presenter's loadAccountByEmail.
        presenter.loadAccountByEmail(MealModeUtils.getMealMode(context))

        // A snapshot of the stored account taken once; later changes do not update this field.
        account = HungryAccountUtils.getAccount()

        // Must run in onCreate, because onActivityResult uses callbackManager, which is lateinit.
        initCallbackManager()
        initGoogleSignIn()
        bindClickListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the Facebook manager first, whatever its request code.
        callbackManager.onActivityResult(requestCode, resultCode, data)

        // Only a successful result with the Google request code reaches the presenter; a cancelled
        // Google sign-in is dropped silently.
        if (resultCode == Activity.RESULT_OK
                && requestCode == REQUEST_CODE_GOOGLE_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            presenter.handleGoogleSignInResult(task)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Logout runs only when the screen was opened with isClearAccount true and an account
        // existed when onCreate ran.
        if (clearAccount && account != null) {
            logout()
        }
        finish()
    }

    override fun onClick(view: View) {
        // Each branch looks the view up again and compares by reference identity (===), not by id.
        if (view === findViewById<ImageView>(R.id.header_back)) {
            onBackPressed()
        } else if (view === findViewById<TextView>(R.id.tv_forgot_password)) {
            // 跳转找回密码
            ARouter.getInstance()
                    .build("/app/forgot_password")
                    .navigation()
        } else if (view === findViewById<AppCompatButton>(R.id.btn_login)) {
            // 登录
            attemptLogin()
        } else if (view === findViewById<ImageView>(R.id.iv_wechat_icon)) {
            // WeChat and Twitter both go through the ShareSDK platform fetched by name.
            presenter.loginWithSharePlatform(ShareSDK.getPlatform(Wechat.NAME))
        } else if (view === findViewById<ImageView>(R.id.iv_facebook_icon)) {
            presenter.loginWithGoogleSignIn(this)
        } else if (view === findViewById<ImageView>(R.id.iv_google_icon)) {
            val signInIntent = googleSignInClient.signInIntent
            // The result comes back through onActivityResult under REQUEST_CODE_GOOGLE_SIGN_IN.
            startActivityForResult(signInIntent, REQUEST_CODE_GOOGLE_SIGN_IN)
        } else if (view === findViewById<ImageView>(R.id.iv_twitter_icon)) {
            presenter.loginWithSharePlatform(ShareSDK.getPlatform(Twitter.NAME))
        } else if (view === findViewById<TextView>(R.id.tv_sign_up)) {
            navigateToRegister()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After detaching, the presenter no longer holds this destroyed activity as its view.
        presenter.detachView()
    }
}
