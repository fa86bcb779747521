/*
 * Builds the app's standard dialog from the layout common_dialog_layout. CommonDialogBuilder
 * collects a title, a message, up to three buttons and their listeners; create and show call
 * buildView to inflate and fill the layout, then applyWindowParams to turn the window into a
 * transparent full-screen frame, and show also displays it. The positive and negative click
 * handlers run their listener and then dismiss through CommonDialog.dismiss, which ignores a
 * dialog that is not showing. createChoiceDialog separately shows a plain list dialog.
 */
package com.calrero.xy.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrero.xy.R;
import com.calrero.xy.adapter.StringArrayAdapter;

public class CommonDialog extends Dialog {

	private Context mContext;

	public CommonDialog(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	public void dismiss() {
		// Skips a dialog that is not showing, so a listener that already dismissed it before the
		// click handler's own dismiss causes no second dismiss.
		if (isShowing()) {
			super.dismiss();
		}
	}

	public static Dialog createChoiceDialog(Context context, String[] to, DialogInterface.OnClickListener listener) {
		// Returns null for a finishing activity; a non-Activity context is not checked here.
		if (context instanceof Activity && ((Activity) context).isFinishing())
			return null;

		StringArrayAdapter stringArrayAdapter = new StringArrayAdapter(context, to);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater inflater = LayoutInflater.from(context);

		View v = inflater.inflate(R.layout.cus_title, null);
		TextView tView = ((TextView) v.findViewById(R.id.tv_title));

		// The listener receives the dialog and the index of the tapped string in to.
		builder.setAdapter(stringArrayAdapter, listener);
		AlertDialog dialog = builder.create();

		// Shown before returning, so callers get a dialog already on screen.
		dialog.show();
		return dialog;
	}

	public static class CommonDialogBuilder {
		/**
		 * Static, so setCancelable and setCanceledOnTouchOutside on one builder also change the
		 * default for every builder used afterwards; nothing shown here resets them.
		 */
		private static boolean cancelableDefault = true;
		private static boolean canceledOnTouchOutsideDefault = true;
		private View customView;
		private Context context;
		private View customContent;
		private String title;
		private String messageString;
		private CharSequence messageText;
		/**
		 * A value of 0 in these title fields, and in the button colors, means unset, so the
		 * layout's own value stays.
		 */
		private int titleBackgroundRes;
		private int titleIconRes;
		private int titleColor;
		private float titleSize;
		private int titleHeight;

		private DialogInterface.OnCancelListener cancelListener;

		/**
		 * Read by PositiveClickListener when the right button is clicked.
		 */
		DialogInterface.OnClickListener positiveListener;
		private String positiveText;
		private int positiveColor;

		/**
		 * Read by NegativeClickListener when the left button is clicked.
		 */
		DialogInterface.OnClickListener negativeListener;
		private String negativeText;
		private int negativeColor;

		// 中间按钮
		DialogInterface.OnClickListener centerListener;
		private String centerText;
		private int centerColor;

		private boolean strikeThrough;

		/**
		 * -1 in the margin, the paddings and titleRule means unset; 0 is a usable value here,
		 * which is why -1 marks the unset state.
		 */
		private int marginHorizontal = -1;
		private int paddingLeft = -1;
		private int paddingTop = -1;
		private int paddingRight = -1;
		private int paddingBottom = -1;
		private int titleRule = -1;

		// 标记是否使用系统窗口类型 TYPE_SYSTEM_ERROR
		private boolean systemAlert = false;

		public CommonDialogBuilder(Context c) {
			context = c;
		}

		public CommonDialogBuilder setMessage(String m) {
			messageString = m;
			return this;
		}

		public CommonDialogBuilder setMessage(CharSequence m) {
			messageText = m;
			return this;
		}

		public CommonDialogBuilder setTitle(String t) {
			title = t;
			return this;
		}

		public CommonDialogBuilder setTitleIcon(int resId) {
			titleIconRes = resId;
			return this;
		}

		public CommonDialogBuilder setPositiveButton(String message, DialogInterface.OnClickListener listener) {
			positiveText = message;
			positiveListener = listener;
			return this;
		}

		public CommonDialogBuilder setNegativeButton(String message, DialogInterface.OnClickListener listener) {
			negativeText = message;
			negativeListener = listener;
			return this;
		}

		public CommonDialogBuilder setCancelable(boolean cancelable) {
			cancelableDefault = cancelable;
			return this;
		}

		public CommonDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
			canceledOnTouchOutsideDefault = canceledOnTouchOutside;
			return this;
		}

		public CommonDialog show2() {
			// Only an Activity that is not finishing gets a dialog; an application or service
			// context yields null, as in create.
			if (!(context instanceof Activity) || ((Activity) context).isFinishing())
				return null;

			CommonDialog dialog = buildView();
			applyWindowParams(dialog);
			dialog.show();
			return dialog;
		}

		public CommonDialog show() {
			return show2();
		}

		public CommonDialog create() {
			if (!(context instanceof Activity) || ((Activity) context).isFinishing())
				return null;

			CommonDialog dialog = buildView();
			applyWindowParams(dialog);
			return dialog;
		}

		private CommonDialog buildView() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View view = inflater.inflate(R.layout.common_dialog_layout, null);
			final CommonDialog dialog = new CommonDialog(context);
			// The static defaults are read at build time, so the latest setCancelable or
			// setCanceledOnTouchOutside call on any builder applies.
			dialog.setCanceledOnTouchOutside(canceledOnTouchOutsideDefault);
			dialog.setCancelable(cancelableDefault);
			// requestFeature must come before setContentView at the end of this method, or Android
			// throws.
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

			// 支持设置左右边距
			if (marginHorizontal >= 0) {
				// Applies the same margin to the left and right of the dialog box and sets the top
				// and bottom margins to 0.
				LinearLayout layout = (LinearLayout) view.findViewById(R.id.base_dialog);
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
				params.setMargins(marginHorizontal, 0, marginHorizontal, 0);
				layout.setLayoutParams(params);
			}

			RelativeLayout topLayout = (RelativeLayout) view.findViewById(R.id.top_layout);
			// The layout paddings are read first so each side falls back on its own: paddingTop 0
			// gives 0, while -1 keeps the layout's top padding.
			int defaultPaddingLeft = topLayout.getPaddingLeft();
			int defaultPaddingTop = topLayout.getPaddingTop();
			int defaultPaddingRight = topLayout.getPaddingRight();
			int defaultPaddingBottom = topLayout.getPaddingBottom();

			topLayout.setPadding(paddingLeft >= 0 ? paddingLeft : defaultPaddingLeft,
					paddingTop >= 0 ? paddingTop : defaultPaddingTop,
					paddingRight >= 0 ? paddingRight : defaultPaddingRight,
					paddingBottom >= 0 ? paddingBottom : defaultPaddingBottom);

			LinearLayout llTopLayout = (LinearLayout) view.findViewById(R.id.ll_top_layout);
			// titleRule is passed to addRule as a RelativeLayout verb and positions the top block
			// within its parent.
			if (titleRule >= 0) {
				RelativeLayout.LayoutParams rLayout = (RelativeLayout.LayoutParams) llTopLayout.getLayoutParams();
				rLayout.addRule(titleRule);
				llTopLayout.setLayoutParams(rLayout);
			}

			LinearLayout title_layout = (LinearLayout) view.findViewById(R.id.dialog_title_layout);
			// The title block is shown only for a non-empty title; the icon, size in sp, color,
			// height and background apply only then.
			if (!TextUtils.isEmpty(title)) {
				title_layout.setVisibility(View.VISIBLE);
				TextView tv_Title = (TextView) view.findViewById(R.id.dialog_title);
				tv_Title.setText(title);
				if (0.0f != titleSize) {
					tv_Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
				}
				if (titleColor != 0) {
					tv_Title.setTextColor(titleColor);
				}

				if (titleIconRes != 0) {
					ImageView iconIv = (ImageView) view.findViewById(R.id.title_icon);
					iconIv.setVisibility(View.VISIBLE);
					iconIv.setImageResource(titleIconRes);
				}

				if (titleHeight != 0) {
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) title_layout.getLayoutParams();
					layoutParams.height = titleHeight;
					title_layout.setLayoutParams(layoutParams);
				}

				if (titleBackgroundRes != 0) {
					title_layout.setBackgroundResource(titleBackgroundRes);
				}
			} else {
				title_layout.setVisibility(View.GONE);
			}

			// A custom view is appended to the top block at full width, after its existing
			// children.
			if (customView != null) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				llTopLayout.addView(customView, params);
			}

			TextView tvContent = (TextView) view.findViewById(R.id.dialog_message);

			if (TextUtils.isEmpty(messageString) && TextUtils.isEmpty(messageText)) {
				tvContent.setVisibility(View.GONE);
			} else {
				// messageString wins when both messages are set; messageText is used only when the
				// string is empty.
				tvContent.setText(TextUtils.isEmpty(messageString) ? messageText : messageString);
				tvContent.setVisibility(View.VISIBLE);
			}

			TextView rightBtn = (TextView) view.findViewById(R.id.right_bt);
			// Any non-null text shows the button, even an empty one, while null hides it; the
			// visibility set here drives the dividers and backgrounds below.
			if (positiveText != null) {
				rightBtn.setText(positiveText);
				if (positiveColor != 0) {
					rightBtn.setTextColor(positiveColor);
				}
				// setPaintFlags replaces all of the button's paint flags with the fake bold flag.
				if (strikeThrough) {
					rightBtn.setPaintFlags(Paint.FAKE_BOLD_TEXT_FLAG);
				}

				// Without a listener this code sets no click handler, so the button does not
				// dismiss the dialog by itself.
				if (positiveListener != null) {
					rightBtn.setOnClickListener(new PositiveClickListener(this, dialog));
				}
			} else {
				rightBtn.setVisibility(View.GONE);
			}

			TextView leftBtn = (TextView) view.findViewById(R.id.left_bt);

			if (negativeText != null) {
				leftBtn.setText(negativeText);
				if (negativeColor != 0) {
					leftBtn.setTextColor(negativeColor);
				}

				if (negativeListener != null) {
					leftBtn.setOnClickListener(new NegativeClickListener(this, dialog));
				}
			} else {
				leftBtn.setVisibility(View.GONE);
			}

			TextView centerBtn = (TextView) view.findViewById(R.id.center_bt);
			if (centerText != null) {
				centerBtn.setText(centerText);
				if (centerColor != 0) {
					centerBtn.setTextColor(centerColor);
				}

				if (centerListener != null) {
					centerBtn.setOnClickListener(new ConfirmClickListener(this, dialog));
				}
			} else {
				centerBtn.setVisibility(View.GONE);
			}

			// 控制按钮间的分页线显示隐藏
			View dividerLayout1 = view.findViewById(R.id.partline1);
			View dividerLayout2 = view.findViewById(R.id.partline2);
			// With all three buttons visible both dividers show. Otherwise partline1 shows when
			// left is visible with center or right, and partline2 only when right is visible with
			// another button and partline1 is hidden: left+right gives partline1 only,
			// center+right gives partline2 only, left+center gives partline1 only, and a single
			// button shows none.
			if (leftBtn.getVisibility() == View.VISIBLE && centerBtn.getVisibility() == View.VISIBLE && rightBtn.getVisibility() == View.VISIBLE) {
				dividerLayout1.setVisibility(View.VISIBLE);
				dividerLayout2.setVisibility(View.VISIBLE);
			} else {
				if (leftBtn.getVisibility() == View.VISIBLE && (centerBtn.getVisibility() == View.VISIBLE || rightBtn.getVisibility() == View.VISIBLE)) {
					dividerLayout1.setVisibility(View.VISIBLE);
				} else {
					dividerLayout1.setVisibility(View.GONE);
				}

				if (rightBtn.getVisibility() == View.VISIBLE && (leftBtn.getVisibility() == View.VISIBLE || centerBtn.getVisibility() == View.VISIBLE)) {
					if (dividerLayout1.getVisibility() == View.VISIBLE) {
						dividerLayout2.setVisibility(View.GONE);
					} else {
						dividerLayout2.setVisibility(View.VISIBLE);
					}
				} else {
					dividerLayout2.setVisibility(View.GONE);
				}
			}

			// 控制按钮View显示背景
			if (centerBtn.getVisibility() == View.VISIBLE && leftBtn.getVisibility() == View.VISIBLE && rightBtn.getVisibility() == View.VISIBLE) {
				// With three buttons each gets the selector for its position; in the two-button
				// cases below, the leftmost visible button takes the left selector and the other
				// the right one. When no button is visible, no branch matches and the backgrounds
				// stay as inflated.
				leftBtn.setBackgroundResource(R.drawable.base_dialog_left_bt_selector);
				centerBtn.setBackgroundResource(R.drawable.base_dialog_center_bt_selector);
				rightBtn.setBackgroundResource(R.drawable.base_dialog_right_bt_selector);
			} else if ((centerBtn.getVisibility() == View.VISIBLE && leftBtn.getVisibility() == View.GONE && rightBtn.getVisibility() == View.GONE)
					|| (centerBtn.getVisibility() == View.GONE && leftBtn.getVisibility() == View.VISIBLE && rightBtn.getVisibility() == View.GONE)
					|| (centerBtn.getVisibility() == View.GONE && leftBtn.getVisibility() == View.GONE && rightBtn.getVisibility() == View.VISIBLE)) {
				// A single visible button gets the fully rounded selector; the hidden buttons get
				// the same drawable, which does not show.
				centerBtn.setBackgroundResource(R.drawable.base_dialog_center_radius_bt_selector);
				leftBtn.setBackgroundResource(R.drawable.base_dialog_center_radius_bt_selector);
				rightBtn.setBackgroundResource(R.drawable.base_dialog_center_radius_bt_selector);
			} else if (centerBtn.getVisibility() == View.VISIBLE && leftBtn.getVisibility() == View.VISIBLE && rightBtn.getVisibility() == View.GONE) {
				leftBtn.setBackgroundResource(R.drawable.base_dialog_left_bt_selector);
				centerBtn.setBackgroundResource(R.drawable.base_dialog_right_bt_selector);
			} else if (centerBtn.getVisibility() == View.VISIBLE && leftBtn.getVisibility() == View.GONE && rightBtn.getVisibility() == View.VISIBLE) {
				centerBtn.setBackgroundResource(R.drawable.base_dialog_left_bt_selector);
				rightBtn.setBackgroundResource(R.drawable.base_dialog_right_bt_selector);
			} else if (centerBtn.getVisibility() == View.GONE && leftBtn.getVisibility() == View.VISIBLE && rightBtn.getVisibility() == View.VISIBLE) {
				// For left+right, API level 10 and lower swap the two selectors; above it they
				// follow position.
				if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
					leftBtn.setBackgroundResource(R.drawable.base_dialog_left_bt_selector);
					rightBtn.setBackgroundResource(R.drawable.base_dialog_right_bt_selector);
				} else {
					leftBtn.setBackgroundResource(R.drawable.base_dialog_right_bt_selector);
					rightBtn.setBackgroundResource(R.drawable.base_dialog_left_bt_selector);
				}
			}

			if (cancelListener != null) {
				dialog.setOnCancelListener(cancelListener);
			}

			// A customContent view replaces the whole inflated layout, so the title, message,
			// buttons and the click listeners below never reach the window.
			if (customContent != null) {
				dialog.setContentView(customContent);
			} else {
				if (canceledOnTouchOutsideDefault) {
					// Installed only when touches outside may cancel: taps on the root view go to
					// DismissClickListener2 and taps on top_layout to CancelClickListener, and as
					// the inner view, top_layout takes its own taps.
					view.setOnClickListener(new DismissClickListener2(this, dialog));
					topLayout.setOnClickListener(new CancelClickListener(this));
				}
				dialog.setContentView(view);
			}

			return dialog;
		}

		/**
		 * A transparent background and a MATCH_PARENT size make the window cover the screen,
		 * so the inflated layout alone decides the visible box and its margins.
		 */
		private void applyWindowParams(Dialog dialog) {
			Window window = dialog.getWindow();
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			WindowManager.LayoutParams params = window.getAttributes();
			// TYPE_SYSTEM_ERROR is applied only when systemAlert is true; it starts false.
			if (systemAlert) {
				params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
			}
			params.gravity = Gravity.CENTER;
			params.x = 0;
			params.y = 0;
			params.height = WindowManager.LayoutParams.MATCH_PARENT;
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			// setAttributes pushes the changed params back to the window.
			window.setAttributes(params);
		}

	}

}
