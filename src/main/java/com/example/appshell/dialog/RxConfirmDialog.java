/*
 * The base for the app's two-button confirm dialogs. Subclasses call super.initView and then set
 * the texts, or override onCommit or the cancel handler. Callers use showForResult, or a
 * subclass's static show, to get a Single backed by one SingleSubject per instance.
 */
package com.example.appshell.dialog;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.example.appshell.R;
import com.example.appshell.base.dialog.BaseDialogFragment;

import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

import java.util.concurrent.CancellationException;

/**
 * A title, a text and two buttons whose answer is a Single: the confirm button succeeds with
 * {@link #result()}, the cancel button or any other dismissal fails with CancellationException.
 */
public abstract class RxConfirmDialog extends BaseDialogFragment {

    /**
     * A SingleSubject keeps its result, so a subscriber that attaches after the user has already
     * answered still receives it. It can end only once.
     */
    protected final SingleSubject<String> subject = SingleSubject.create();
    protected TextView tvTitle, tvContent, tvCancel, tvCommit;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_clause_confirm;
    }

    @Override
    public void initView() {
        // Not cancelable by default, so only the buttons close it. Subclasses may switch this back
        // on after calling super.
        setCancelable(false);
        tvTitle = mView.findViewById(R.id.tv_title);
        tvContent = mView.findViewById(R.id.tv_content);
        tvCancel = mView.findViewById(R.id.tv_cancel);
        tvCommit = mView.findViewById(R.id.tv_commit);
        // Cancel only dismisses. The failure itself comes from onDismiss.
        tvCancel.setOnClickListener(v -> dismiss());
        tvCommit.setOnClickListener(v -> onCommit());
    }

    /**
     * The value the Single succeeds with. Subclasses override it to return something else.
     */
    protected String result() {
        return "";
    }

    protected void onCommit() {
        // Succeeds before dismissing, so onDismiss finds a value and does not also fail the
        // Single.
        subject.onSuccess(result());
        dismiss();
    }

    public Single<String> showForResult(FragmentManager manager) {
        // Tagged with the concrete class's simple name. The subject is returned after show, so the
        // caller subscribes once the dialog is requested.
        show(manager, getClass().getSimpleName());
        return subject;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The check stops a second terminal event on a subject that already succeeded or failed.
        // Every close that did not go through the base onCommit ends as CancellationException.
        if (!subject.hasValue() && !subject.hasThrowable()) subject.onError(new CancellationException());
    }
}
