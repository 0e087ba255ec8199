/*
 * Runs the sign-in screen. A courier code and password from data-bound fields, or an ID read from
 * an NFC tag, is sent as a login request. A successful reply is saved to shared preferences, then
 * MainActivity opens and this screen closes. onCreate injects dependencies first, then binds the
 * layout, loads past logins as hints and fetches a welcome message. isLoginDataValid and isLogging
 * drive the layout, and NFC foreground dispatch runs only between onResume and onPause.
 */
package pl.eltanix.medilog.client.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.iid.FirebaseInstanceId;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import pl.eltanix.medilog.client.ThisApplication;
import pl.eltanix.medilog.client.activities.base.BaseActivity;
import pl.eltanix.medilog.client.api.ApiInterface;
import pl.eltanix.medilog.client.api.LoginRequest;
import pl.eltanix.medilog.client.api.LoginResponse;
import pl.eltanix.medilog.client.api.MessageResponse;
import pl.eltanix.medilog.client.databinding.ActivityLoginBinding;
import pl.eltanix.medilog.client.models.UserInfo;
import pl.eltanix.medilog.client.utils.NfcUtils;
import pl.eltanix.medilog.client.utils.UserAccountManager;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import uk.co.medicallogistics.client.R;

public class LoginActivity extends BaseActivity {

    @Inject
    SharedPreferences apiPrefs;
    @Inject
    ApiInterface api;
    @Inject
    NfcUtils nfcUtils;
    @Inject
    UserInfo userInfo;
    @Inject
    UserAccountManager accountManager;

    /**
     * Public so the layout binding can read these; isLoginDataValid stays false until the first
     * text events arrive.
     */
    public ObservableBoolean isLoginDataValid = new ObservableBoolean(false);
    public ObservableBoolean isLogging = new ObservableBoolean(false);
    /**
     * Text of the login and password fields, read when the login button is pressed.
     */
    public String loginText;
    public String passwordText;
    ActivityLoginBinding binding;

    private NfcAdapter nfcAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come first, because setUserMessage and setLoginHints below read api and
        // apiPrefs.
        ThisApplication.getInstance().getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setViewModel(this);

        // Null on devices without NFC, which is why each later NFC call checks for it.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        setLoginHints();
        setUserMessage();

        validateLoginData();

        setDefaultDebugLoginAndPassword("tester@demo.example", "PASSWORD_PLACEHOLDER");
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (nfcAdapter != null) {
            nfcUtils.setupForegroundDispatch(this, nfcAdapter);
        }
    }

    @Override
    protected void onPause() {
        if (nfcAdapter != null)
            nfcUtils.stopForegroundDispatch(this, nfcAdapter);

        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only tag intents delivered by foreground dispatch are handled; the ID emitted by
        // processTag becomes a login request that carries no password.
        if (nfcUtils.isTechNfcIntent(intent)) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            nfcUtils.processTag(tag).subscribe(
                    nfcId -> logInUser(new LoginRequest(nfcId)));
        }
    }

    public void btnLoginOnClick(View view) {
        logInUser(new LoginRequest(loginText, passwordText));
    }

    private void setLoginHints() {
        // Earlier successful logins saved by updateSharedPreferences become dropdown suggestions;
        // with none saved the list is empty.
        String[] prevUsersList = getLoginSuggestions().toArray(new String[0]);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, prevUsersList);
        binding.loginCourierCode.setAdapter(adapter);
    }

    private void setUserMessage() {

        long requestTime = System.currentTimeMillis();
        String lastLoggedUser = apiPrefs.getString("lastLoggedUserKey", "");
        // Asks for a message for the last logged-in user, passing an empty string if nobody has
        // logged in yet; the request is dropped when the activity is destroyed.
        api.getUserMessage(lastLoggedUser)
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Show the message no sooner than 500 ms after the request was sent
                    final long timePassed = System.currentTimeMillis() - requestTime;
                    // If the reply took 200 ms, the message is posted 300 ms later; a reply slower
                    // than 500 ms gives a negative delay, which Handler treats as zero.
                    new Handler().postDelayed(
                            () -> setMessage(response),
                            500L - timePassed);
                }, error -> {
                    // Ignore - just log that there was some problem with getting this message and move on
                    Timber.e(error, "Couldn't get user message! Setting default one...");
                    setMessage(
                            getString(R.string.loginDefaultTitle),
                            getString(R.string.loginDefaultMessage));
                });
    }

    private void logInUser(LoginRequest loginRequest) {

        // The Firebase token is attached to every login, whether it came from the form or from a
        // tag.
        loginRequest.setFcmToken(FirebaseInstanceId.getInstance().getToken());

        // Left true on success because the activity finishes; only the error branch below clears
        // it.
        isLogging.set(true);

        api.login(loginRequest)
                .compose(this.<LoginResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginResponse -> {
                    updateSharedPreferences(loginResponse);
                    userInfo.setContact(loginResponse);
                    accountManager.setUserLogin(loginResponse.login);
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }, error -> {
                    // An HTTP error reply is reported as a wrong password and an IOException as no
                    // connection; any other error shows no toast but still clears isLogging.
                    if (error instanceof HttpException) {
                        Timber.e("Couldn't log in... Response was != 200!");
                        showToast(R.string.loginWrongPassword);
                    }
                    if (error instanceof IOException) {
                        Timber.e("Couldn't log in... Probably no internet connection");
                        showToast(R.string.loginNoInternet);
                    }

                    isLogging.set(false);
                });
    }

    private void setMessage(MessageResponse messageResponse) {
        setMessage(messageResponse.getTitle(), messageResponse.getMessage());
    }

    private void setMessage(String title, String subtitle) {
        if (binding != null) {
            // Reveals the panel on the first message, then replays the 700 ms landing animation on
            // every update.
            if (binding.loginMessage.getVisibility() == View.INVISIBLE)
                binding.loginMessage.setVisibility(View.VISIBLE);
            binding.loginMessageTitle.setText(title);
            binding.loginMessageContent.setText(subtitle);
            YoYo.with(Techniques.Landing).duration(700).playOn(binding.loginMessage);
        }
    }

    private void validateLoginData() {

        Observable<CharSequence> loginChange = RxTextView.textChanges(binding.loginCourierCode);
        Observable<CharSequence> passwordChange = RxTextView.textChanges(binding.loginPassword);

        // combineLatest emits only once both streams have a value; textChanges emits the current
        // text at subscription, so validity is set at once and then on every keystroke.
        Observable.combineLatest(loginChange, passwordChange, isLoginDataValid())
                .subscribe(isValid -> isLoginDataValid.set(isValid));
    }

    private Func2<CharSequence, CharSequence, Boolean> isLoginDataValid() {
        return (login, password) ->
                !login.toString().isEmpty()
                        && !password.toString().isEmpty();
    }

    private void setDefaultDebugLoginAndPassword(String login, String password) {
    }

    private void updateSharedPreferences(LoginResponse response) {
        // Copy, since the set returned by SharedPreferences must not be modified
        Set<String> loginSuggestions = new HashSet<>(getLoginSuggestions());
        // Because this is a set, logging in again as the same user adds no duplicate suggestion.
        loginSuggestions.add(response.login);
        // apply saves in the background, so MainActivity starts without waiting for the disk
        // write.
        apiPrefs.edit()
                .putString("user_token_pref", response.token)
                .putString("lastLoggedUserKey", response.login)
                .putStringSet("loginSuggestionsListKey", loginSuggestions)
                .apply();
    }

    private Set<String> getLoginSuggestions() {
        // Returns a new empty set when nothing has been saved yet, so setLoginHints shows no
        // hints.
        return apiPrefs.getStringSet("loginSuggestionsListKey", new HashSet<>());
    }
}
