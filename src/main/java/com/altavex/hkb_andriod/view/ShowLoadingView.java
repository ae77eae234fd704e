/*
 * Shows one load state over other content: a loading panel, an error panel with a message, or
 * nothing. Callers choose the state through setStatue with one of the int constants, and the view
 * starts hidden.
 */
package com.altavex.hkb_andriod.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altavex.hkb_andriod.R;

public class ShowLoadingView extends RelativeLayout   {

    private View mView;
    LinearLayout mLlLoading;
    RelativeLayout mRlError;
    TextView tvError;
    ProgressBar progressBar;
    TextView tv_loading;

    /**
     * Inside this class GONE names the constant 4 and hides the inherited View.GONE, which is why
     * the visibility calls write View.GONE in full.
     */
    public static final int LOADING = 0;
    public static final int STOP_LOADING = 1;
    public static final int NO_DATA = 2;
    public static final int NO_NETWORK=3;
    public static final int GONE = 4;


    public ShowLoadingView(Context context) {
        super(context);
        init(context);
    }

    public ShowLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShowLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        mView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.loading_layout, this);

        progressBar = (ProgressBar) mView.findViewById(R.id.iv_loading);
        mRlError = (RelativeLayout) mView.findViewById(R.id.rl_error);
        mLlLoading = (LinearLayout) mView.findViewById(R.id.ll_loading);
        tvError = (TextView) mView.findViewById(R.id.tv_error);
        tv_loading = (TextView) mView.findViewById(R.id.tv_loading);
        String text = getResources().getString(R.string.click_to_refresh);
        // The refresh prompt is a string resource parsed as HTML; NO_DATA and NO_NETWORK replace
        // it with the plain msg text.
        tvError.setText(Html.fromHtml(text));

        // Starts hidden; the GONE branch ignores the message passed here.
        setStatue(GONE, tvError.getText().toString());
    }


    /**
     * Makes the view visible first, so LOADING, NO_DATA and NO_NETWORK show it, while STOP_LOADING
     * and any other value, GONE included, hide it again. LOADING leaves the error text as it was.
     */
    public void setStatue(int statue, String msg) {
        this.setVisibility(View.VISIBLE);
        try {
            if (statue == LOADING) {//loading
                mRlError.setVisibility(View.GONE);
                mLlLoading.setVisibility(View.VISIBLE);

            } else if (statue == STOP_LOADING) {//加载成功
                this.setVisibility(View.GONE);

            } else if (statue == NO_DATA) {
                mRlError.setVisibility(View.VISIBLE);
                mLlLoading.setVisibility(View.GONE);
                tvError.setText(msg);
            } else if (statue==NO_NETWORK){
                mRlError.setVisibility(View.VISIBLE);
                mLlLoading.setVisibility(View.GONE);
                tvError.setText(msg);
            }else {
                this.setVisibility(View.GONE);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

}
