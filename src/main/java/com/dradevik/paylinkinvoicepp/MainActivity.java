/*
 * Home screen that sends its buttons and options menu to the other activities and manages a
 * one-time unlock. onCreate first checks the stored purchase_flag preference: when it is set, the
 * unlock button is hidden and billingProcessor is never built. Otherwise setupBilling builds it
 * with callbacks that store the flag, hide the unlock button and enable help. onActivityResult
 * offers results to billingProcessor first, onDestroy releases it, and Back must be pressed twice
 * within two seconds to leave.
 */
package com.dradevik.paylinkinvoicepp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import b.b.a.a.a.h;
import b.b.a.a.a.i;

import com.facebook.ads.AdView;

public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Static, so the last press time survives recreation of this activity in the same process;
     * starting at 0, the first press only shows the hint.
     */
    private static long lastBackPressTime;
    /**
     * Built only in setupBilling, so it stays null when the stored flag made onCreate return
     * early.
     */
    b.b.a.a.a.c billingProcessor;
    private Button unlockButton;
    private Button donateButton;
    private Button helpButton;
    private TextView coinCountText;
    private AdView adView;

    /**
     * When the static check x fails, the screen shows the toast and closes before billingProcessor
     * is built.
     */
    private void setupBilling() {
        if (!b.b.a.a.a.c.x(this)) {
            showToast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
            finish();
            return;
        }
        billingProcessor = new b.b.a.a.a.c(this, getString(R.string.license_key), null, new b.b.a.a.a.c.c_2() {
            @Override
            public void a() {
                // The unlock button gets its click handler only here, inside callback a, so taps
                // before a runs do nothing.
                setUnlockClickListener();
                h productDetails = billingProcessor.p("unlockplg3");
                if (productDetails != null) {
                    String title = productDetails.o;
                    unlockButton.setText("Unlock FULL, unlimited app ");
                }
                // When C returns a non-empty collection, the flag is stored with apply, which
                // writes in the background, the unlock button is hidden and help is enabled, so
                // later launches skip setupBilling.
                if (billingProcessor.C().size() > 0) {
                    SharedPreferences.Editor editor = PrefsHelper.getPreferences(MainActivity.this).edit();
                    editor.putBoolean("purchase_flag", true).apply();
                    unlockButton.setVisibility(View.GONE);
                    helpButton.setEnabled(true);
                }
            }

            @Override
            public void b() {
                // Same check and steps as in a, without setting the click handler or button text.
                if (billingProcessor.C().size() > 0) {
                    SharedPreferences.Editor editor = PrefsHelper.getPreferences(MainActivity.this).edit();
                    editor.putBoolean("purchase_flag", true).apply();
                    unlockButton.setVisibility(View.GONE);
                    helpButton.setEnabled(true);
                }
            }

            @Override
            public void c(String s2, i transactionDetails) {
                // Stores the flag whatever s2 holds, so any call of c marks the app unlocked.
                showToast("Thank you for Unlocking full access.");
                SharedPreferences.Editor editor = PrefsHelper.getPreferences(MainActivity.this).edit();
                editor.putBoolean("purchase_flag", true).apply();
                unlockButton.setVisibility(View.GONE);
                helpButton.setEnabled(true);
            }

            @Override
            public void d(int n, Throwable th) {
                // Only a toast; the flag and buttons are unchanged, so the unlock button stays
                // available.
                showToast("User has cancelled the purchase or something went wrong!");
            }
        });
    }

    private void setUnlockClickListener() {
        unlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same product id, unlockplg3, that callback a looks up.
                billingProcessor.F(MainActivity.this, "unlockplg3");
            }
        });
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int n, int n2, Intent intent) {
        // The result reaches the superclass only when w returns false.
        if (!this.billingProcessor.w(n, n2, intent)) {
            super.onActivityResult(n, n2, intent);
        }
    }
	
	 @Override
    public void onBackPressed() {
        // Example: a press at time t stores t; another press before t + 2000 ms exits, while a
        // later one shows the hint again and restarts the window.
        if (MainActivity.lastBackPressTime + 2000L > System.currentTimeMillis()) {
            super.onBackPressed();
        }
        else {
            Toast.makeText(this, "Press once again to exit!", Toast.LENGTH_SHORT).show();
            MainActivity.lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Ids with no case, including the donate button registered in onCreate, return without
        // starting anything; each listed case sets intent, so startActivity always has a target.
        switch (view.getId()) {
            default: {
                return;
            }
			
             case R.id.btnHelp: {
                 coinCountText.setText("Coins: 0"); 
                 intent = new Intent(this, StepByStep.class);
                 break;
            }
			
			case R.id.btnNormalLink: {
                intent = new Intent(this, NormalLinkActivity.class);
                break;
            }
            case R.id.btnNormalMe: {
                intent = new Intent(this, NormalLinkMe.class);
                break;
            }
            case R.id.btnSubsLink: {
                intent = new Intent(this, SubLinkActivity.class);
                break;
            }
        }

        this.startActivity(intent);  
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);

        Button normalLinkBtn = this.findViewById(R.id.btnNormalLink);
        Button subscribeLinkBtn = this.findViewById(R.id.btnSubsLink);
        Button myLinkBtn = this.findViewById(R.id.btnNormalMe);
        this.donateButton = this.findViewById(R.id.btnDonate1);
        this.helpButton = this.findViewById(R.id.btnHelp);

        normalLinkBtn.setOnClickListener(this);
        subscribeLinkBtn.setOnClickListener(this);
        myLinkBtn.setOnClickListener(this);
        this.donateButton.setOnClickListener(this);
        this.helpButton.setOnClickListener(this);
        
        
        this.coinCountText = this.findViewById(R.id.coin_count_text);
        this.unlockButton = this.findViewById(R.id.btnUnlock1);
        // With the flag stored, onCreate returns before setupBilling, so billingProcessor stays
        // null on this path.
        if (PrefsHelper.getPreferences(this).getBoolean("purchase_flag", false)) {
            this.unlockButton.setVisibility(View.GONE);
            this.helpButton.setEnabled(true);
            this.setUnlockClickListener();
            return;
        }
        this.setupBilling();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.izbornikhelp, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Both null checks cover objects that were never created, such as billingProcessor on the
        // stored-flag path.
        if (this.billingProcessor != null) {
            this.billingProcessor.I();
        }
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intent intent;
        // Unknown items fall back to the superclass result; each known item opens its screen and
        // returns true to mark the event handled.
        switch (menuItem.getItemId()) {
            default: {
                return super.onOptionsItemSelected(menuItem);
            }
            case R.id.izb_help: {
                intent = new Intent(this, HelpBox1.class);
                break;
            }
            case R.id.izb_about: {
                intent = new Intent(this, AboutBox1.class);
                break;
            }
            case R.id.izb_FEES: {
                intent = new Intent(this, Fees1.class);
                break;
            }
        }
        this.startActivity(intent);
        return true;
    }

}
