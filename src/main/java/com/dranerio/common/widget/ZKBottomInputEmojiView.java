/*
 * A bottom comment-input bar: it inflates a layout holding the text field, send button and icons,
 * caps input at MAX_LEN characters, and passes the typed text to an InputClickListener when send
 * is tapped. Keyboard work goes through a stored Activity, so setKeyboardListener must be called
 * before switchToTextLayout(true) or showInputMethod, since both read mActivity.
 * switchToTextLayout posts showTextRunnable on the main-thread handler, which switches the window
 * to resize mode and then raises the keyboard. A keyboard observer keeps keyboardStateShow in step
 * with keyboard visibility.
 */
package com.dranerio.common.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dranerio.common.R;
import com.dranerio.common.utils.KeyboardStateObserver;
import com.dranerio.common.utils.ZKScreenUtils;
import com.dranerio.common.utils.ZKToastUtils;

public class ZKBottomInputEmojiView extends FrameLayout {
    private final EditText inputEditText;
    private final ImageView emojiImageView;
    private final ImageView ivPen;
    public TextView butSend;

    /**
     * Bound to the context's main looper, so delayed keyboard work runs on the UI thread.
     */
    private final Handler uiHandler;
    private InputClickListener mOnSendClickListener;
    private Activity mActivity;
    /**
     * Needs mActivity, which only setKeyboardListener assigns. showInputMethod
     * also depends on it, so call setKeyboardListener first.
     */
    public Runnable showTextRunnable = new Runnable() {
        @Override
        public void run() {
            updateSoftInputMethod(mActivity, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            showInputMethod();
        }
    };
    /**
     * Delay in milliseconds before showTextRunnable runs after switchToTextLayout(true).
     */
    private static final int SHOW_LAYOUT_DELAY = 100;

    /**
     * Counted in Java chars, so a character outside the basic plane, such as many emoji, uses two
     * of them.
     */
    private static final int MAX_LEN = 800;
    /**
     * Only the observer callbacks write this, so it stays false until setKeyboardListener
     * registers them.
     */
    private boolean keyboardStateShow = false;

    public ZKBottomInputEmojiView(Context context) {
        this(context, null);
    }

    public ZKBottomInputEmojiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZKBottomInputEmojiView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ZKBottomInputEmojiView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        uiHandler = new Handler(context.getMainLooper());
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        // Inflated with this view as the attached root, so the returned view is this layout and
        // the lookups below search its new children.
        View bottomView = LayoutInflater.from(context).inflate(R.layout.view_bottom_emoji_input, this);
        inputEditText = bottomView.findViewById(R.id.et);
        butSend = bottomView.findViewById(R.id.butSend);
        emojiImageView = bottomView.findViewById(R.id.ivEmoji);
        ivPen = bottomView.findViewById(R.id.ivPen);
        init(context);
    }

    private void init(Context context) {
        inputEditText.addTextChangedListener(new TextWatcher() {

            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.start = start;
                this.count = after;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = inputEditText.getText();
                // Also returns early when the send button clears the field.
                if (TextUtils.isEmpty(editable)) {
                    return;
                }
                // 超出最大长度时截断并把光标移到末尾
                if (editable.length() > MAX_LEN) {
                    inputEditText.setText(editable.subSequence(0, MAX_LEN));
                    inputEditText.setSelection(inputEditText.getText().length());
                    ZKToastUtils.INSTANCE.showShort("最多可输入" + MAX_LEN + "个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        emojiImageView.setOnClickListener(view -> {
            showEmojiLayout();
        });
        butSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing at all, not even the empty check.
                if (mOnSendClickListener != null) {
                    if (TextUtils.isEmpty(inputEditText.getText())) {
                        ZKToastUtils.INSTANCE.showShort("评论不能为空");
                        return;
                    }
                    String s = getInputContent();
                    mOnSendClickListener.sendContent(s);
                    // The String already passed is immutable, so clearing the field afterwards
                    // does not change what the listener received.
                    inputEditText.setText("");
                    hideEmojiLayout();
                    hideSoftKeyboard();
                }
            }
        });
    }

    public ImageView getEmojiImageView() {
        return emojiImageView;
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    private void showIvPen() {
        if (this.ivPen.getVisibility() == GONE) {
            this.ivPen.setVisibility(VISIBLE);
        }
        inputEditText.setPadding(ZKScreenUtils.dp2px(getContext(), 40), 0, 0, 0);
        inputEditText.clearFocus();
    }

    private void hideIvPen() {
        if (this.ivPen.getVisibility() == VISIBLE) {
            this.ivPen.setVisibility(GONE);
        }
        inputEditText.setPadding(ZKScreenUtils.dp2px(getContext(), 12), 0, 0, 0);
    }

    public void switchToTextLayout(boolean needShowInputMethod) {
        inputEditText.setVisibility(VISIBLE);
        if (needShowInputMethod) {
            // When false, the keyboard is hidden at once and the field loses focus; when true,
            // focus and keyboard follow SHOW_LAYOUT_DELAY ms later.
            uiHandler.postDelayed(showTextRunnable, SHOW_LAYOUT_DELAY);
        } else {
            hideSoftKeyboard();
        }
    }


    /**
     * 设置软件盘方式
     *
     * @param activity
     * @param mode     see {@link android.view.WindowManager.LayoutParams}
     */
    public static void updateSoftInputMethod(Activity activity, int mode) {
        // A finishing activity is left alone, and setAttributes is called only when the mode
        // actually changes.
        if (!activity.isFinishing()) {
            WindowManager.LayoutParams windowParams = activity.getWindow().getAttributes();
            if (windowParams.softInputMode != mode) {
                windowParams.softInputMode = mode;
                activity.getWindow().setAttributes(windowParams);
            }
        }
    }


    private void showEmojiLayout() {
    }

    public void setKeyboardListener(Activity activity, InputClickListener onMyInputClickListener) {
        // Also replaces any listener given earlier through setOnSendClickListener.
        mActivity = activity;
        mOnSendClickListener = onMyInputClickListener;
        KeyboardStateObserver.getKeyboardStateObserver(mActivity)
                .setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {

                    @Override
                    public void onKeyboardShow() {
                        // A shown keyboard sets the flag true; a hidden one sets it false and
                        // clears the field's focus through hideSoftKeyboard.
                        hideEmojiLayout();
                        keyboardStateShow = true;
                    }

                    @Override
                    public void onKeyboardHide() {
                        keyboardStateShow = false;
                        hideSoftKeyboard();
                    }
                });
    }

    public void showInputMethod() {
        // Focus is requested first because showSoftInput acts on the view that is currently
        // focused.
        inputEditText.requestFocus();
        InputMethodManager systemService = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        systemService.showSoftInput(inputEditText, 0);
    }

    public void hideSoftKeyboard() {
        InputMethodManager systemService = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, so the call targets the window this bar is attached to;
        // focus is cleared afterwards so the caret leaves the field.
        systemService.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        inputEditText.clearFocus();
    }

    public void hideEmojiLayout() {
    }

    public String getInputContent() {
        // Returns an empty string rather than null, so callers always get a non-null value.
        if (inputEditText != null && inputEditText.getText() != null) {
            return inputEditText.getText().toString();
        }
        return "";
    }

    public void setOnSendClickListener(InputClickListener onSendClickListener) {
        mOnSendClickListener = onSendClickListener;
    }

    /**
     * Receives the field's full text; from the send button it is never empty.
     */
    public interface InputClickListener {
        void sendContent(String content);
    }

    /**
     * 软键盘是否显示
     */
    public boolean isKeyboardStateShow() {
        // Reflects the most recent observer callback, or false if none has fired.
        return keyboardStateShow;
    }

}
