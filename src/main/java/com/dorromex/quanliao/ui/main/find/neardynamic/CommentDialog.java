/*
 * Shows a small dialog for one comment of a nearby post. The copy action puts the comment's text
 * on the clipboard as plain text. The delete action asks the presenter to delete the comment,
 * identified by the post's list position and the comment's id. Either action then closes the
 * dialog.
 */
package com.dorromex.quanliao.ui.main.find.neardynamic;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.util.AccountUtils;

/** Actions on one comment: copy its text; delete it when it is the signed-in user's own. */
public class CommentDialog extends Dialog {

    public CommentDialog(final Context context, final NearDynamicPresenter presenter,
                         final NearDynamicBean.Comment1 comment, final int circlePosition) {
        super(context);
        setContentView(R.layout.dialog_comment);
        findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText(null, comment.getComment_content()));
                dismiss();
            }
        });
        View delete = findViewById(R.id.tv_delete);
        // The delete row shows only when the signed-in user id equals the comment's author id; for
        // any other author it is GONE, so it takes no space.
        delete.setVisibility(AccountUtils.getUserId().equals(comment.getUser_id()) ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a presenter, a tap on delete only closes the dialog.
                if (presenter != null) {
                    presenter.deleteComment(circlePosition, comment.getCommunity_comment_id());
                }
                dismiss();
            }
        });
    }
}
