package com.baidu.lbs.widget.photo;

public class PhotoMatrixView$CustomPhotoLineCallback implements PhotoLineView.PhotoLineCallback {
    private int id;
    final PhotoMatrixView matrixView;

    PhotoMatrixView$CustomPhotoLineCallback(PhotoMatrixView matrixView) {
        this.matrixView = matrixView;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void onPhotoClick(int position) {

        // id is the row index. Example: size 4, row 2, cell 1 gives 1 + 2 * 4 = 9. The listener
        // runs before the subclass hook.
        int index = position + id * matrixView.size;
        String path = matrixView.photoLineViewList.get(id).getPath(position);
        if (matrixView.listener != null) {
            matrixView.listener.onItemClick(index);
        }
        matrixView.onItemClick(index, path);
    }
}
