/*
 * Wraps a Dialog built from view_alert_dialog. builder inflates the layout, finds the content view
 * and both button views, and creates the dialog; the setters fill those views and return this for
 * chaining. builder must run before any setter or show, since they use the fields it assigns. Each
 * button calls the caller's listener when one is given.
 */
package com.talsarex.bigdoctor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;

/**
 * 提示对话框: a message with a negative and a positive button.
 * Usage: new CustomAlertDialog(context).builder().setContent(..).setNegativeButton(..)
 * .setPositiveButton(..).show()
 */
public class CustomAlertDialog {
    private final Context context;
    private Dialog dialog;
    private TextView tv_content;
    private TextView tv_negative;
    private TextView tv_positive;

    public CustomAlertDialog(Context context) {
        this.context = context;
    }

    public CustomAlertDialog builder() {
        // Inflating with a null parent drops the root's layout params, which is why setContentView
        // below gets explicit ones.
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        tv_content = view.findViewById(R.id.tv_content);
        tv_negative = view.findViewById(R.id.tv_negative);
        tv_positive = view.findViewById(R.id.tv_positive);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // 宽度为屏幕的 80%
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        // A 1080 px wide screen gives an 864 px wide dialog, and its height follows the content.
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public CustomAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public CustomAlertDialog setContent(String content) {
        tv_content.setText(content);
        return this;
    }

    public CustomAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        tv_negative.setText(text);
        tv_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so it is closed even if the
                // listener throws.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * @param dismiss whether a press closes the dialog before the listener runs
     */
    public CustomAlertDialog setPositiveButton(String text, final boolean dismiss, final View.OnClickListener listener) {
        tv_positive.setText(text);
        tv_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With dismiss false, a press only runs the listener and the dialog stays open.
                if (dismiss) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
