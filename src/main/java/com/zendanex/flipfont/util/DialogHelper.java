/*
 * Shows the app's dialogs and toasts. Most dialog methods build a CustomDialog or ConfirmDialog
 * from resource ids that ResourceUtil looks up by name, pick a one- or two-button layout, stop an
 * outside touch from cancelling it, show it and return it so the caller can dismiss it later;
 * button clicks go to the listener passed in. Toasts reuse two static Toast instances, so a new
 * message replaces the one on screen. One static ProgressDialog is reused for progress. The
 * AlertDialog helpers wire their buttons to the small listener classes in this package.
 */
package com.zendanex.flipfont.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.ui.view.ConfirmDialog;
import com.zendanex.flipfont.ui.view.CustomDialog;

@SuppressWarnings("deprecation")
public final class DialogHelper {
	/**
	 * A single reused progress dialog: showProgress creates it once, and dismissProgress clears it
	 * so the next call builds a new one with that caller's context.
	 */
	private static ProgressDialog progressDialog;
	/**
	 * Shared by showToastRes and showToastText, so a new message replaces the one on screen
	 * instead of queuing another toast.
	 */
	private static Toast shortToast;
	/**
	 * Shared by showToastJoined and showLongToastRes; its duration is set by whichever of the two
	 * creates it first.
	 */
	private static Toast messageToast;

	/**
	 * Builds a one-button dialog with the disclaimer title and the help text, the same resources
	 * that showHelpDialog uses.
	 */
	public static CustomDialog showDisclaimerDialog(Context context, View.OnClickListener listener) {
		CustomDialog customDialog = new CustomDialog(context, ResourceUtil.getResourceId(context, ResourceType.STYLE, "CustomDialog"),
				ResourceUtil.getResourceId(context, ResourceType.LAYOUT, "dialog_with_one_button"), ResourceUtil.getResourceId(context,
						ResourceType.STRING, "tit_disclaimer"), ResourceUtil.getResourceId(context, ResourceType.STRING, "help_text"),
				ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_close"), listener);
		customDialog.setCanceledOnTouchOutside(false);
		customDialog.show();
		return customDialog;
	}

	public static CustomDialog showDebugDialog(Context context, android.view.View.OnClickListener onClickListener, String s) {
		// The debug text lists the package name, app name, version code and version name, plus
		// three manifest meta-data values read by key, one "Label:value" pair per line.
		String debugInfo = StringUtils.join("Debug info:\n", "PackageName:", StringUtils.getPackageInfo(context).packageName, "\n", "AppName:",
				context.getString(ResourceUtil.getResourceId(context, ResourceType.STRING, "app_name")), "\n", "PackageVersionCode:",
				Integer.valueOf(StringUtils.getPackageInfo(context).versionCode), "\n", "PackageVersionName:",
				StringUtils.getPackageInfo(context).versionName, "\n", "UMENG_APPKEY:", StringUtils.getMetaData(context, "UMENG_APPKEY"), "\n",
				"FLURRY_API_KEY:", StringUtils.getMetaData(context, "FLURRY_API_KEY"), "\n", "GA_TRACK_ID:",
				StringUtils.getMetaData(context, "GA_TRACK_ID"), "\n");
		// The extra text s is appended after the debug block only when it is not empty;
		// showDefaultInputDialog passes "" to get the block alone.
		String content = !StringUtils.isEmpty(s) ? StringUtils.join(new Object[] { debugInfo, s }) : debugInfo;
		CustomDialog customdialog = new CustomDialog(context, ResourceUtil.getResourceId(context, ResourceType.STYLE, "CustomDialog"),
				ResourceUtil.getResourceId(context, ResourceType.LAYOUT, "dialog_with_one_button"), ResourceUtil.getResourceId(context, ResourceType.STRING, "tit_debug"), content,
				ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_close"), onClickListener);
		customdialog.setCanceledOnTouchOutside(false);
		customdialog.show();
		return customdialog;
	}

	/**
	 * 显示确认对话框
	 * 
	 * @param context
	 *            上下文
	 * @param onClickListener
	 *            按钮点击事件监听器
	 * @param textWatcher
	 *            文本改变事件监听器
	 * @param dialogContent
	 *            对话框内容
	 * @return 确认对话框
	 */
	private static ConfirmDialog showInputDialog(Context context, android.view.View.OnClickListener onClickListener,
			TextWatcher textWatcher, String dialogContent) {
		// Builds a two-button input dialog: the TextWatcher receives text changes and the click
		// listener receives presses of the no and yes buttons.
		ConfirmDialog confirmDialog = new ConfirmDialog(context, ResourceUtil.getResourceId(context, ResourceType.STYLE, "CustomDialog"),
				ResourceUtil.getResourceId(context, ResourceType.LAYOUT, "dialog_input_with_two_button"), ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_text"),
				dialogContent, ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_no"), ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_yes"), onClickListener, textWatcher);
		confirmDialog.setCanceledOnTouchOutside(false);
		confirmDialog.show();
		return confirmDialog;
	}

	/**
	 * When no progress dialog exists this only clears the field; otherwise it dismisses the dialog
	 * first.
	 */
	private static void dismissProgress() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	/**
	 * The context is used only when the toast is first made; later calls keep the toast built with
	 * that first context.
	 */
	public static void showToastRes(Context context, int resourceId) {
		if (shortToast == null)
			shortToast = Toast.makeText(context, resourceId, Toast.LENGTH_SHORT);
		// setText is what updates a reused toast, which still holds the previous message.
		shortToast.setText(resourceId);
		shortToast.show();
	}

	/**
	 * 显示简单的文字对话框
	 * 
	 * @param context
	 *            上下文
	 * @param titleId
	 *            标题
	 * @param messageId
	 *            内容
	 * @param positiveId
	 *            确认按钮文字
	 */
	private static void showAlert(Context context, int titleId, int messageId, int positiveId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(titleId);
		builder.setMessage(messageId);
		// DismissClickListener only closes the dialog.
		builder.setPositiveButton(positiveId, new DismissClickListener());
		builder.create().show();
	}

	/**
	 * 显示包含两个按钮的文字对话框
	 * 
	 * @param context
	 *            上下文
	 * @param titleId
	 *            标题
	 * @param messageId
	 *            内容
	 * @param positiveId
	 *            确认按钮文字
	 * @param negativeId
	 *            取消按钮文字
	 */
	private static void showConfirmAlert(Context context, int titleId, int messageId, int positiveId, int negativeId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(titleId);
		builder.setMessage(messageId);
		// The positive button only dismisses the dialog, while the negative button first runs
		// DialogActions.onNegative and then dismisses.
		builder.setPositiveButton(positiveId, new DismissAltClickListener());
		builder.setNegativeButton(negativeId, new ClearAndDismissListener(context));
		builder.create().show();
	}

	public static void showToastText(Context context, String text) {
		if (shortToast == null)
			shortToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		shortToast.setText(text);
		shortToast.show();
	}

	/**
	 * 显示toast组合信息
	 * 
	 * @param context
	 *            上下文
	 * @param msgs
	 *            信息
	 */
	public static void showToastJoined(Context context, String... msgs) {
		// Messages are joined with no separator, so ("Saved ", "3", " fonts") shows "Saved 3
		// fonts", and a call with no arguments shows an empty toast.
		StringBuilder sb = new StringBuilder();
		for (String s : msgs) {
			sb.append(s);
		}
		if (messageToast == null)
			messageToast = Toast.makeText(context, sb.toString(), Toast.LENGTH_SHORT);
		messageToast.setText(sb.toString());
		messageToast.show();
	}

	private static CustomDialog showHelpDialog(Context context, android.view.View.OnClickListener onClickListener) {
		CustomDialog customdialog = new CustomDialog(context, ResourceUtil.getResourceId(context, ResourceType.STYLE, "CustomDialog"),
				ResourceUtil.getResourceId(context, ResourceType.LAYOUT, "dialog_with_one_button"), ResourceUtil.getResourceId(context,
						ResourceType.STRING, "tit_disclaimer"), ResourceUtil.getResourceId(context, ResourceType.STRING, "help_text"),
				ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_close"), onClickListener);
		customdialog.setCanceledOnTouchOutside(false);
		customdialog.show();
		return customdialog;
	}

	/**
	 * Toast.LENGTH_LONG only takes effect if this call creates messageToast.
	 * If showToastJoined created it first, the toast stays short.
	 */
	public static void showLongToastRes(Context context, int resourceId) {
		if (messageToast == null)
			messageToast = Toast.makeText(context, resourceId, Toast.LENGTH_LONG);
		messageToast.setText(resourceId);
		messageToast.show();
	}

	private static CustomDialog showNoSupportDialog(Context context, android.view.View.OnClickListener onClickListener) {
		// Builds a two-button note dialog with the do_not_support message; the listener learns
		// which button was pressed.
		CustomDialog customdialog = new CustomDialog(context, ResourceUtil.getResourceId(context, ResourceType.STYLE, "CustomDialog"),
				ResourceUtil.getResourceId(context, ResourceType.LAYOUT, "dialog_with_two_button"), ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_note"),
				ResourceUtil.getResourceId(context, ResourceType.STRING, "do_not_support"), ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_no"),
				ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_yes"), onClickListener);
		customdialog.setCanceledOnTouchOutside(false);
		customdialog.show();
		return customdialog;
	}

	/**
	 * Reuses the one dialog: if it is already showing it is dismissed, its message is changed and
	 * it is shown again, so only one progress dialog is ever on screen.
	 */
	private static void showProgress(Context context, int resourceId) {
		if (progressDialog == null)
			progressDialog = new ProgressDialog(context);
		if (progressDialog.isShowing())
			progressDialog.dismiss();
		// resourceId must name a string resource, because it is resolved with getString.
		progressDialog.setMessage(context.getResources().getString(resourceId));
		progressDialog.setIndeterminate(false);
		// Cancelable, so the back key can close the dialog, which leaves the static field still
		// pointing at it until dismissProgress runs.
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	public static CustomDialog showNoKeyboardDialog(Context context, android.view.View.OnClickListener onClickListener) {
		// Uses the same layout and buttons as showNoSupportDialog, with the no_keyboard message
		// instead.
		CustomDialog customdialog = new CustomDialog(context, ResourceUtil.getResourceId(context, ResourceType.STYLE, "CustomDialog"),
				ResourceUtil.getResourceId(context, ResourceType.LAYOUT, "dialog_with_two_button"), ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_note"),
				ResourceUtil.getResourceId(context, ResourceType.STRING, "no_keyboard"), ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_no"),
				ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_yes"), onClickListener);
		customdialog.setCanceledOnTouchOutside(false);
		customdialog.show();
		return customdialog;
	}

  /**
   * Despite its name, this shows the debug dialog with no extra text, not an input dialog.
   */
  @SuppressWarnings("unused")
  private static CustomDialog showDefaultInputDialog(Context context, android.view.View.OnClickListener onClickListener) {
    return showDebugDialog(context, onClickListener, "");
  }

	/**
	 * The three solo dialogs share the dialog_with_two_button_for_solo layout and differ only in
	 * their message: no_solo, update_solo or run_solo.
	 */
	public static CustomDialog showSoloDialog(Context context, android.view.View.OnClickListener onClickListener) {
		CustomDialog customdialog = new CustomDialog(context, ResourceUtil.getResourceId(context, ResourceType.STYLE, "CustomDialog"),
				ResourceUtil.getResourceId(context, ResourceType.LAYOUT, "dialog_with_two_button_for_solo"), ResourceUtil.getResourceId(context,
						ResourceType.STRING, "dia_note"), ResourceUtil.getResourceId(context, ResourceType.STRING, "no_solo"),
				ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_no"), ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_yes"),
				onClickListener);
		customdialog.setCanceledOnTouchOutside(false);
		customdialog.show();
		return customdialog;
	}

	public static CustomDialog showUpdateSoloDialog(Context context, android.view.View.OnClickListener onClickListener) {
		CustomDialog customdialog = new CustomDialog(context, ResourceUtil.getResourceId(context, ResourceType.STYLE, "CustomDialog"),
				ResourceUtil.getResourceId(context, ResourceType.LAYOUT, "dialog_with_two_button_for_solo"), ResourceUtil.getResourceId(context,
						ResourceType.STRING, "dia_note"), ResourceUtil.getResourceId(context, ResourceType.STRING, "update_solo"),
				ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_no"), ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_yes"),
				onClickListener);
		customdialog.setCanceledOnTouchOutside(false);
		customdialog.show();
		return customdialog;
	}

	public static CustomDialog showRunSoloDialog(Context context, android.view.View.OnClickListener onClickListener) {
		CustomDialog customdialog = new CustomDialog(context, ResourceUtil.getResourceId(context, ResourceType.STYLE, "CustomDialog"),
				ResourceUtil.getResourceId(context, ResourceType.LAYOUT, "dialog_with_two_button_for_solo"), ResourceUtil.getResourceId(context,
						ResourceType.STRING, "dia_note"), ResourceUtil.getResourceId(context, ResourceType.STRING, "run_solo"),
				ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_no"), ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_yes"),
				onClickListener);
		customdialog.setCanceledOnTouchOutside(false);
		customdialog.show();
		return customdialog;
	}

	@SuppressWarnings("unused")
	private static CustomDialog showRunSoloConfirmDialog(Context context, android.view.View.OnClickListener onClickListener) {
		// Uses exactly the same resources as showRunSoloDialog.
		CustomDialog customdialog = new CustomDialog(context, ResourceUtil.getResourceId(context, ResourceType.STYLE, "CustomDialog"),
				ResourceUtil.getResourceId(context, ResourceType.LAYOUT, "dialog_with_two_button_for_solo"), ResourceUtil.getResourceId(context,
						ResourceType.STRING, "dia_note"), ResourceUtil.getResourceId(context, ResourceType.STRING, "run_solo"),
				ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_no"), ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_yes"),
				onClickListener);
		customdialog.setCanceledOnTouchOutside(false);
		customdialog.show();
		return customdialog;
	}
}
