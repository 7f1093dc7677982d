/*
 * Drives the login screen: signs a user in with username and password, or with Facebook, Google,
 * Twitter or WeChat, and passes the result to the attached view. Each third-party route fills the
 * shared authParams map and the nickname, avatar and platform fields. It then calls
 * buildAuthDataRequest to copy them into an AuthDataRequest, and signInWithAuthData to send that
 * through the account data source. Network work is subscribed on the IO scheduler and observed on
 * the UI scheduler, and every subscription goes into one CompositeDisposable. attachView must be
 * called before any third-party login, and detachView drops the view and cancels pending requests.
 */
package com.ixrotix.hungrysd17.account.login.presenter

import android.app.Activity
import android.os.Bundle

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.twitter.Twitter
import cn.sharesdk.wechat.friends.Wechat

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.account.login.contract.LoginContract
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.global.GlobalRepository
import com.ixrotix.repo.login.AccountDataSource
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.login.model.InfoAvatar
import com.ixrotix.repo.login.remote.AuthDataRequest
import com.parse.ParseInstallation

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.net.URL
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * Also acts as the ShareSDK PlatformActionListener, so onComplete, onCancel and onError below
 * receive the Twitter and WeChat authorization results started by loginWithSharePlatform.
 */
class LoginPresenter(globalRepo: GlobalRepository,
                     mAccountRepo: AccountDataSource,
                     private val schedulerProvider: BaseSchedulerProvider) : LoginContract.Presenter,
        PlatformActionListener {

    private val globalRepository: GlobalRepository = globalRepo
    private val accountDataSource: AccountDataSource = mAccountRepo
    /**
     * Holds each sign-in subscription added in doOnSubscribe, so detachView can cancel requests
     * that are still running.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Null before attachView and after detachView; every callback reaches it with a safe call, so
     * results that arrive after detach are dropped.
     */
    private var view: LoginContract.View? = null
    /**
     * Rebuilt by buildAuthDataRequest on each third-party attempt; reading it before the first
     * build throws.
     */
    private lateinit var authDataRequest: AuthDataRequest
    /**
     * Shared by every route. It is copied into the request and cleared each time a request is
     * built, so keys written by one attempt are not sent with later attempts.
     */
    private var authParams: HashMap<String, Any> = hashMapOf()
    /**
     * Same object as view, kept as an Activity for runOnUiThread; detachView does not clear it.
     */
    private lateinit var activity: Activity
    /**
     * Set by each third-party route to the name sent as the request platform ("facebook",
     * "google", "twitter" or "weixin") before buildAuthDataRequest reads it.
     */
    private lateinit var platform: String
    private var nickname: String? = null
    private var avatarUrl: String? = null
    private var birthday: String? = null
    /**
     * Only the Facebook route sets it; while it is non-null, a successful sign-in also pushes it
     * as the account avatar.
     */
    private var facebookAvatarUrl: String? = null
    /**
     * Turned into an area id when signing in; stays "LUNCH" until loadAccountByEmail stores
     * another mode.
     */
    private var mealMode = "LUNCH"

    override fun attachView(view: LoginContract.View) {
        this.view = view
        // The cast throws if the view is not an Activity.
        this.activity = view as Activity
    }

    override fun detachView() {
        this.view = null
        // clear cancels the subscriptions but leaves the container usable for later logins, unlike
        // dispose.
        disposables.clear()
    }

    override fun clearAllAccountInfo() {
        accountDataSource.clearAllAccountInfo()
    }

    override fun loginWithGoogleSignIn(activity: Activity) {
        // Starts a Facebook read-permission login for profile and email; its outcome arrives
        // through the callback set up in registerFacebookCallback, not through
        // handleGoogleSignInResult.
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile", "email"))
    }

    override fun loginWithSharePlatform(platform: Platform) {
        platform.setPlatformActionListener(this)
        // An already authorized platform is signed out instead of being authorized again
        if (platform.isAuthValid) {
            platform.removeAccount(true)
            return
        }
        // Needs an attached view, or the cast throws.
        ShareSDK.setActivity(view as Activity)
        // Authorization is asynchronous; the outcome comes back through onComplete, onCancel or
        // onError of this presenter.
        platform.authorize()
    }

    override fun login(userName: String, passWord: String) {
        // The installation id is sent with the credentials. Subscribing on IO and observing on UI
        // keeps the request off the main thread while the view calls run on it.
        this.accountDataSource.parseLogin(userName, passWord, ParseInstallation.getCurrentInstallation().installationId)
                .onErrorResumeNext(SingleResumeFunc<HungryAccount>())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<HungryAccount>() {
                    override fun onResult(t: HungryAccount) {
                        HungryAccountUtils.setAccount(t)
                        this@LoginPresenter.view?.hideProgress()
                        this@LoginPresenter.view?.showLoginSuccess(t)
                        this@LoginPresenter.view?.hideLoading()
                    }

                    // Registering the disposable here is what lets detachView cancel this login.
                    override fun doOnSubscribe(disposable: Disposable) {
                        this@LoginPresenter.disposables.add(disposable)
                        this@LoginPresenter.view?.showProgress()
                    }

                    override fun onNetError(error: NetException) {
                        this@LoginPresenter.view?.hideProgress()
                        // ServerException gets showServerError; every other NetException goes to
                        // showNetError.
                        if (error is ServerException) {
                            this@LoginPresenter.view?.showServerError(error)
                        } else {
                            this@LoginPresenter.view?.showNetError(error)
                        }
                    }
                })
    }

    override fun getFacebookCallbackManager(): CallbackManager {
        // Returns a fresh manager on each call, so one instance must be both passed to
        // registerFacebookCallback and given the activity results, or the callback never fires.
        return CallbackManager.Factory.create()
    }

    override fun loadAccountByEmail(mealMode: String) {
        // Only records the mode; signInWithAuthData reads it later to choose the area id.
        this.mealMode = mealMode
    }

    override fun registerFacebookCallback(callbackManager: CallbackManager) {
        // Forces the login through a web view rather than the installed Facebook app.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_VIEW_ONLY)
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // After the Facebook login succeeds, the /me Graph request fetches the display
                // name, and sign-in continues only when that request completes.
                val request = GraphRequest.newMeRequest(loginResult.accessToken, object : GraphRequest.GraphJSONObjectCallback {
                    override fun onCompleted(jsonObject: JSONObject, response: GraphResponse) {
                        try {
                            // getString throws JSONException when "name" is missing, which skips
                            // the sign-in and shows the error below.
                            nickname = jsonObject.getString("name")
                            authParams["uid"] = loginResult.accessToken.userId
                            authParams["id"] = loginResult.accessToken.userId
                            authParams["access_token"] = loginResult.accessToken.token
                            // Expiry values are Date objects and are sent as their toString text.
                            authParams["expires_in"] = loginResult.accessToken.expires.toString()
                            authParams["data_access_expiration_time"] = loginResult.accessToken.dataAccessExpirationTime.toString()
                            authParams["granted_scopes"] = loginResult.accessToken.permissions
                            authParams["denied_scopes"] = loginResult.accessToken.declinedPermissions
                            // The avatar address is built from the Facebook user id with the large
                            // picture size.
                            val uri = "https://graph.facebook.com/" + loginResult.accessToken.userId + "/picture?type=large"
                            val url = URL(uri)
                            facebookAvatarUrl = url.toString()
                            avatarUrl = facebookAvatarUrl
                            platform = "facebook"
                            // Copies the fields into a request before sending; see
                            // buildAuthDataRequest for why the map is copied.
                            buildAuthDataRequest()
                            signInWithAuthData(authDataRequest)
                        } catch (e: JSONException) {
                            this@LoginPresenter.view?.showError("Sorry, We are fixing facebook login integration problem.")
                        }
                    }
                })
                val parameters = Bundle()
                Bundle().putString("fields", "id,name,link")
                request.setParameters(parameters)
                // Runs the Graph request asynchronously; its callback above drives the rest of the
                // Facebook sign-in.
                GraphRequest.executeBatchAsync(request)
            }

            override fun onCancel() {
                this@LoginPresenter.view?.showError("Sorry, We are fixing facebook login integration problem.")
            }

            override fun onError(exception: FacebookException) {
                this@LoginPresenter.view?.showError("Sorry, We are fixing facebook login integration problem.")
            }
        })
    }

    override fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when the sign-in task failed; a null account ends the
            // call without any message.
            val account = completedTask.getResult(ApiException::class.java) ?: return
            account.id?.let { id ->
                authParams["uid"] = id
                authParams["id"] = id
            }
            // The ID token is sent twice, as access_token and as id_token, and neither key is
            // written when it is null.
            account.idToken?.let { idToken ->
                authParams["access_token"] = idToken
            }
            account.idToken?.let { idToken ->
                authParams["id_token"] = idToken
            }
            // grantedScopes is stored as the account's set of scopes, unconverted.
            authParams["scope"] = account.grantedScopes
            // A string template turns a null serverAuthCode into the text "null"; photoUrl below
            // is handled the same way.
            authParams["refresh_token"] = "${account.serverAuthCode}"
            nickname = account.displayName
            avatarUrl = "${account.photoUrl}"
            platform = "google"
            buildAuthDataRequest()
            signInWithAuthData(authDataRequest)
        } catch (e: ApiException) {
            this@LoginPresenter.view?.showError("Please ensure you have google service.")
        }
    }

    override fun onCancel(platform: Platform, action: Int) {
        // The view is updated through runOnUiThread, so this works whatever thread ShareSDK calls
        // from.
        activity.runOnUiThread { view?.showError("Cancel Authorize") }
    }

    /**
     * Each platform's token and profile come from plat.db; Twitter sends an OAuth token and
     * secret, while WeChat sends an openid and an access token.
     */
    override fun onComplete(plat: Platform, action: Int, data: HashMap<String, Any>?) {
        activity.runOnUiThread {
            if (plat.name== Twitter.NAME) {
                authParams["user_id"] = plat.db.getUserId()
                authParams["screen_name"] = plat.db.getUserName()
                authParams["oauth_token"] = plat.db.getToken()
                authParams["oauth_token_secret"] = plat.db.getTokenSecret()
                avatarUrl = plat.db.getUserIcon()
                nickname = plat.db.getUserName()
                platform = "twitter"
            } else if (plat.name== Wechat.NAME) {
                authParams["openid"] = plat.db.getUserId()
                authParams["access_token"] = plat.db.getToken()
                avatarUrl = plat.db.getUserIcon()
                nickname = plat.db.getUserName()
                platform = "weixin"
            }
            // Runs for any platform name, after the branch above has filled the fields.
            buildAuthDataRequest()
            signInWithAuthData(authDataRequest)
        }
    }

    override fun onError(platform: Platform, action: Int, throwable: Throwable) {
        activity.runOnUiThread { view?.showError("Please ensure you have installed third-party application.") }
    }

    /**
     * authParams is copied into a new map before it is cleared; handing over the same map would
     * leave the request's authData empty after the clear. Nickname, avatar, platform and birthday
     * are read from the fields as the latest route left them.
     */
    private fun buildAuthDataRequest() {
        authDataRequest = AuthDataRequest()
        authDataRequest.authData = HashMap(authParams)
        authParams.clear()
        authDataRequest.platform = platform
        authDataRequest.avatarURL = avatarUrl
        authDataRequest.nickname = nickname
        authDataRequest.birthday = birthday
    }

    private fun signInWithAuthData(request: AuthDataRequest) {
        // mealMode picks the area, which is the default "LUNCH" unless loadAccountByEmail changed
        // it.
        val areaId = HungryAccountUtils.getAreaIdByMealMode(mealMode)
        val installationId = ParseInstallation.getCurrentInstallation().installationId
        request.installationId = installationId
        // Same threading and error handling as login; only the request and the data source method
        // differ.
        accountDataSource.authDataSignIn(areaId, request).onErrorResumeNext(SingleResumeFunc<HungryAccount>())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<HungryAccount>() {

                    override fun doOnSubscribe(d: Disposable) {
                        disposables.add(d)
                        view?.showProgress()
                    }

                    override fun onResult(t: HungryAccount) {
                        HungryAccountUtils.setAccount(t)
                        // The account avatar is updated, under the name facebook_avatar.jpg, only
                        // once a Facebook route has set facebookAvatarUrl.
                        facebookAvatarUrl?.let {
                            val infoAvatar = InfoAvatar("facebook_avatar.jpg", it)
                            HungryAccountUtils.updateAvatar(infoAvatar)
                        }
                        view?.hideProgress()
                        // The success notice is shown through showError before the success screen.
                        view?.showError("Authorize Complete")
                        view?.showLoginSuccess(t)
                        view?.hideLoading()

                    }

                    override fun onNetError(error: NetException) {
                        view?.hideProgress()
                        if (error is ServerException) {
                            view?.showServerError(error)
                        } else {
                            view?.showNetError(error)
                        }
                    }
                })
    }

    companion object
}
