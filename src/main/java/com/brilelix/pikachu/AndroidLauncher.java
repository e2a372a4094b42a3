/*
 * Hosts the libGDX game in an Android activity and gives it a top banner ad, time-limited
 * interstitial ads, a Google sign-in leaderboard and analytics events. onCreate builds a
 * PlatformCallback that the game calls, and each of its methods forwards to this activity or to
 * the shared tracker. When the player is signed out, showLeaderboard stores itself as a pending
 * action and tries a silent sign-in. If that fails it launches the sign-in intent, and
 * onActivityResult runs the pending action once sign-in succeeds. onCreate sets up rootLayout
 * before ads, analytics before any tracker use, and the sign-in client before any sign-in attempt.
 */
package com.brilelix.pikachu;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.game.bridge.PlatformCallback;

import pikachu.codien.R;

public class AndroidLauncher extends AndroidApplication {

    /**
     * Set only by createBannerAd, so setBannerVisible needs that to have run first.
     */
    AdView bannerAd;
    FrameLayout rootLayout;

    /**
     * Milliseconds from System.currentTimeMillis, reset on each interstitial load and show, and
     * compared by showInterstitial.
     */
    long lastInterstitialTime;
    InterstitialAd interstitialAd;
    /**
     * The last visibility the game asked for, true by default; the banner listener reapplies it.
     */
    boolean bannerVisible = true;

    /**
     * Written only by onSignedIn; isSignedIn asks GoogleSignIn instead of reading this field.
     */
    GoogleSignInAccount signedInAccount = null;
    /**
     * Once true, a failed silent sign-in falls back to the interactive sign-in intent.
     */
    boolean signInRequested = false;
    /**
     * Runs after a successful sign-in on either the silent path or the onActivityResult path, then
     * is cleared so it runs at most once.
     */
    Runnable pendingSignInAction;
    private GoogleSignInClient signInClient;


    private void onSignedIn(GoogleSignInAccount googleSignInAccount) {
        Log.d("AndroidLauncher", "onConnected(): connected to Google APIs");
        if (signedInAccount != googleSignInAccount) {
            signedInAccount = googleSignInAccount;
        }
    }
    /**
     * Replaces any earlier pending action, and signInClient must already be built by initSignIn.
     */
    private void signInSilently(Runnable action) {
        pendingSignInAction = action;
        signInClient.b()
                .addOnCompleteListener(this, new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(Task<GoogleSignInAccount> task) {
                        if (task.a()) {
                            Log.d("AndroidLauncher", "signInSilently(): success");
                            if (pendingSignInAction != null)
                                pendingSignInAction.run();
                            pendingSignInAction = null;
                        } else {
                            // Player will need to sign in explicitly via the UI.
                            Log.d("AndroidLauncher", "signInSilently(): failure", task.c());
                            // Without a prior showLeaderboard request, a silent failure only logs.
                            if (signInRequested)
                                startSignInIntent();
                        }
                    }
                });
    }
    /**
     * Checks the account GoogleSignIn keeps, so a sign-in from an earlier session also counts.
     */
    private boolean isSignedIn() {
        return GoogleSignIn.getLastSignedInAccount(this) != null;
    }

    private void startSignInIntent() {
        // 9001 is the request code onActivityResult matches to read the sign-in result.
        startActivityForResult(signInClient.a(), 9001);
    }

    public void openStorePage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=pikachu.codien"));
        startActivity(intent);
    }

    public void submitScore(String leaderboard, int score) {
        // When signed out the score is dropped, not queued.
        if (isSignedIn()) {
            Games.a(this, GoogleSignIn.getLastSignedInAccount(this))
                    .a("YOUR_LEADERBOARD_ID", score);
        }
    }

    public void setBannerVisible(final boolean visible) {
        // Visibility changes are posted to the UI thread. GONE also frees the banner's layout
        // space.
        runOnUiThread(new Runnable() {
            public void run() {
                if (visible) bannerAd.setVisibility(View.VISIBLE);
                else bannerAd.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Example: when signed out it sets signInRequested and tries a silent sign-in. On success the
     * stored runnable calls showLeaderboard again, which now finds the player signed in and starts
     * the leaderboard intent with code 9004.
     */
    public void showLeaderboard() {
        if (isSignedIn()) {
            Games.a(this, GoogleSignIn.getLastSignedInAccount(this))
                    .a("YOUR_LEADERBOARD_ID")
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            startActivityForResult(intent, 9004);
                        }
                    });
        }else{
            signInRequested =true;
            signInSilently(new Runnable() {
                @Override
                public void run() {
                    showLeaderboard();
                }
            });
        }
    }


    /**
     * The banner and interstitial are built on the UI thread after MobileAds is initialised.
     */
    public void initAds() {
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                createBannerAd();
                loadInterstitialAd();
            }
        });
    }

    void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest request = new AdRequest.Builder()
                .a();
        interstitialAd.loadAd(request);
        // Setting the time at load means the first interstitial waits 200 s from here.
        lastInterstitialTime = System.currentTimeMillis();

        // Both callbacks load a fresh request into the same InterstitialAd.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void a() {
                AdRequest request2 = new AdRequest.Builder().a();
                interstitialAd.loadAd(request2);

            }
            @Override
            public void b() {
                AdRequest request = new AdRequest.Builder().a();
                interstitialAd.loadAd(request);
            }
        });
    }

    /**
     * Needs rootLayout, because the banner sits in a top-aligned vertical LinearLayout stacked
     * over the game view in the FrameLayout.
     */
    void createBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdSize(AdSize.g);
        bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        // Add banner at the top
        LinearLayout.LayoutParams adParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerAd.setLayoutParams(adParam);

        LinearLayout bannerLayout = new LinearLayout(this);
        bannerLayout.setOrientation(LinearLayout.VERTICAL);
        bannerLayout.setGravity(Gravity.TOP);
        bannerLayout.addView(bannerAd);
        rootLayout.addView(bannerLayout);

        // Add listener
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // INVISIBLE keeps the banner's space in the layout, unlike GONE.
                bannerAd.setVisibility(View.INVISIBLE);
            }

            @Override
            public void c() {
                super.c();
                // Hides the banner and then reapplies the stored preference, so it shows only if
                // the game last asked for it.
                bannerAd.setVisibility(View.GONE);
                setBannerVisible(bannerVisible);
            }
        });

        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder()
                .a();
        bannerAd.loadAd(adRequest);
    }

    //    google analytics
    private static GoogleAnalytics analytics;
    private static Tracker tracker;

    /**
     * Must run before any getTracker call, because getTracker reads analytics. The local tracker
     * shadows the static field that getTracker fills.
     */
    void initAnalytics() {
        analytics = GoogleAnalytics.getInstance(this);
        Tracker tracker = getTracker();
        tracker.a("Pikachu3");
        tracker.send(new HitBuilders.d_2().a());
    }

    /**
     * Lazily builds one tracker from R.xml.global_tracker and shares it. It is synchronized so
     * callers on different threads get the same instance.
     */
    synchronized public Tracker getTracker() {
        if (tracker == null) {
            tracker = analytics.newTracker(R.xml.global_tracker);
        }
        return tracker;
    }

    void initSignIn() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.g)
                .c();
        // signInSilently and startSignInIntent both use this client.
        signInClient = GoogleSignIn.getClient(this, gso);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Other request codes, including the leaderboard's 9004, are ignored.
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
            try {
                GoogleSignInAccount account = task.getResult(com.google.android.gms.common.api.b_2.class);
                // Signed in successfully, show authenticated UI.
                onSignedIn(account);
                Log.d("SignIn", "SignIn");
                // Completes the action that showLeaderboard deferred while signed out.
                if (pendingSignInAction != null)
                    pendingSignInAction.run();
                pendingSignInAction = null;
            } catch (com.google.android.gms.common.api.b_2 e) {
                String message = e.getMessage();
                // A null or empty exception message becomes "Sign In Error".
                if (message == null || message.isEmpty()) {
                    message = "Sign In Error";
                }

                new AlertDialog.Builder(this).setMessage(message)
                        .setNeutralButton(android.R.string.ok, null).show();
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Bridge the game calls from its own code. UI work is posted to the UI thread, and level
        // events go to the tracker.
        PlatformCallback callbacks = new PlatformCallback() {
            @Override
            public void showInterstitial() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Limits interstitials to one per 200000 ms. Example: after a show at
                        // 1,000,000 ms, the next is possible only after 1,200,000 ms, and only if
                        // interstitialAd.a() also holds.
                        if (System.currentTimeMillis() - lastInterstitialTime > 200000L
                                && interstitialAd.a()) {
                            interstitialAd.b();
                            lastInterstitialTime =  System.currentTimeMillis();
                        }
                    }
                });
            }

            @Override
            public void submitScore(String leaderboard, int score) {
                AndroidLauncher.this.submitScore(leaderboard, score);
            }

            @Override
            public void showLeaderboard() {
                AndroidLauncher.this.showLeaderboard();
            }

            @Override
            public void setBannerVisible(boolean visible) {
                AndroidLauncher.this.setBannerVisible(visible);
                // Stored so the banner listener can reapply it when it fires.
                bannerVisible = visible;
            }

            @Override
            public void rateApp() {
                AndroidLauncher.this.openStorePage();
            }

            @Override
            public void logLevelEnter(int level) {
                // The level number is sent as its text, so 5 becomes "5".
                AndroidLauncher.this.getTracker().send(
                        new HitBuilders.EventBuilder("LevelEnter", level + "")
                                .a());
            }

            @Override
            public void logLevelCompleted(int level) {
                AndroidLauncher.this.getTracker().send(new HitBuilders.EventBuilder("LevelCompleted", level + "").a());

            }

            @Override
            public void logLevelFailed(int level) {
                AndroidLauncher.this.getTracker().send(new HitBuilders.EventBuilder("LevelFailed", level + "").a());

            }
        };

        // layout
        View gameView = initializeForView(new PikachuGame(callbacks));
        // rootLayout must exist before initAds, since createBannerAd adds the banner to it.
        rootLayout = new FrameLayout(this);
        rootLayout.addView(gameView);
        setContentView(rootLayout);

        // Order matters: the tracker needs analytics, and sign-in needs the client.
        initAds();
        initAnalytics();
        initSignIn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("AndroidLauncher", "onResume()");
    }
}
