package com.ElbeRel.CandySelfieCamera.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

/** SKELETON: to be implemented. */
public class StickerView extends View {
    public StickerView(Context context) { super(context); }
    public void setBitmap(Bitmap bitmap) { }
    public void setInEdit(boolean isInEdit) { }
    public void setOperationListener(OperationListener operationListener) { }

    public interface OperationListener {
        void onDeleteClick();
        void onEdit(StickerView stickerView);
        void onTop(StickerView stickerView);
    }
}
