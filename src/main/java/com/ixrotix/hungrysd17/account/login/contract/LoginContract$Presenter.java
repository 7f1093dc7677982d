package com.ixrotix.hungrysd17.account.login.contract;

import android.app.Activity;

import cn.sharesdk.framework.Platform;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.ixrotix.basic.common.BaseContract$IPresenter;

public interface LoginContract$Presenter extends BaseContract$IPresenter<LoginContract$View> {
  /**
   * Begins Google sign-in from the given activity; the outcome arrives through
   * handleGoogleSignInResult.
   */
  public void loginWithGoogleSignIn(Activity activity);

  public void loginWithSharePlatform(Platform platform);

  /**
   * Attaches the login callbacks to the manager that the activity forwards its activity results
   * to.
   */
  public void registerFacebookCallback(CallbackManager callbackManager);

  public void handleGoogleSignInResult(Task<GoogleSignInAccount> task);

  public void clearAllAccountInfo();

  public void login(String email, String password);

  public CallbackManager getFacebookCallbackManager();

  public void loadAccountByEmail(String email);
}
