/*
 * Wraps the dialog_login layout in a Dialog and gives callers its summary view and a click hook
 * for the OK button.
 */
package com.altavex.hkb_andriod.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.altavex.hkb_andriod.R;

public class LoginDialog extends Dialog {
    private  TextView summary;
    private Button positiveButton;

    public LoginDialog(Context context) {
        super(context);
        setCustomDialog();
    }
    private void setCustomDialog() {
        // Inflated with no parent, so the root's layout attributes from XML are not applied.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_login, null);
        summary= (TextView) mView.findViewById(R.id.summary);
        positiveButton= (Button) mView.findViewById(R.id.id_ok);

        super.setContentView(mView);
    }

    /**
     * Returns the summary TextView typed as View, so a caller must cast it to change its text.
     */
    public View getTextView(){
        return summary;

    }


    public void setOnPositiveListener(View.OnClickListener listener){
        positiveButton.setOnClickListener(listener);
    }


}
