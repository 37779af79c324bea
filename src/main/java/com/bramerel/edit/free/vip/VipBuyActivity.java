package com.bramerel.edit.free.vip;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import app.ad.slot.adlist.ad.dialog.RendererBean;
import app.ad.slot.adlist.ad.purchase.AdConfig;
import app.ad.slot.adlist.util.view.Renderer;
import app.adapter.list.bind.StringDecoder;

import kotlin.jvm.functions.Function0;

// The buy page of the VIP membership: it buys the membership through the order server and the payment page, and ends
// with the page's result, RESULT_OK once the membership is paid. The page that opened it is named in the intent.
public class VipBuyActivity extends Activity implements RendererBean, Renderer {
    public static final String GOODS_ID = "vip";
    public static final Handler handler = new Handler();

    private View buy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_buy_activity);
        String from = getIntent().getStringExtra(StringDecoder.jpegQuality(""));
        AdConfig purchase = new AdConfig(from, GOODS_ID, this, this);
        buy = findViewById(R.id.vip_buy);
        buy.setOnClickListener(view -> {
            buy.setEnabled(false);
            purchase.start(this, result -> {
                if (result.isSuccess()) {
                    setResult(RESULT_OK);
                } else {
                    buy.setEnabled(true);
                }
            }, 0, GOODS_ID, false, "", true);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            handler.end();
        }
    }

    @Override
    public void dismiss() {
        finish();
    }

    // The user must sign in again before buying.
    @Override
    public void onSessionExpired() {
        finish();
    }

    @Override
    public void render() {
        buy.setEnabled(true);
    }

    // Keeps the action that the opening page hands on (launch) and runs it once this page ends.
    public static final class Handler {
        private Function0<?> action;

        public final void launch(Function0<?> action) {
            this.action = action;
        }

        final void end() {
            Function0<?> ended = action;
            action = null;
            if (ended != null) {
                ended.invoke();
            }
        }
    }
}
