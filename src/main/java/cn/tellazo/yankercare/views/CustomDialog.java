/*
 * Abstract dialog base that inflates a view binding and resizes its window once the dialog is
 * showing. The constructor caches the screen size. onCreate, which Dialog runs on the first show,
 * asks the subclass to fill viewBinding, sets it as content and then calls initView. show then
 * applies customWidth and customHeight through setDialogSize. setCustomDialogSize instead waits
 * for the content's first layout pass, so it can cap tall content at 4/5 of the screen height.
 */
package cn.tellazo.yankercare.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import cn.tellazo.yankercare.Utils.DensityUtils;

// 在界面显示后调用window.setAttributes修改宽高。
public abstract class CustomDialog<VB extends ViewBinding> extends Dialog implements View.OnClickListener {


    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Screen size is read once here, so later size changes are not picked up by this dialog.
        screenWidth = DensityUtils.getDisplayWidth(context,true);
        screenHeight = DensityUtils.getDisplayHeight(context,true);
    }

    @Override
    public void onClick(View v) {

    }

    public VB viewBinding;
    /**
     * Width rule: 0 means 3/4 of the screen width (1080 px gives 810), -1 leaves the window width
     * unchanged, and any other value is used as pixels.
     */
    private int customWidth = 0;
    /**
     * -1 leaves the window height unchanged; any other value is written as the height.
     */
    private int customHeight = -1;
      private int screenWidth ;
  private  int screenHeight;
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must assign viewBinding here, or getRoot on the next line throws a
        // NullPointerException.
        getViewBinding();
        setContentView(viewBinding.getRoot());
        initView();
    }

    public abstract void getViewBinding();

    protected abstract void initView();


    @Override
    public void show() {
        // The window and its content exist after super.show, so the sizing below has a window to
        // change.
        super.show();
        if (context == null)
            return;

        setDialogSize();
    }


    public void setDialogSize() {
        Window window = getWindow();
        WindowManager.LayoutParams windowLayoutParms = window.getAttributes();
        if (customWidth != -1) {
            //  customWidth 为 0 时取屏幕宽度的 3/4
            if (customWidth == 0) {
                windowLayoutParms.width = screenWidth * 3 / 4;
            } else {
                windowLayoutParms.width = customWidth;
            }

        }

        if (customHeight != -1)
            windowLayoutParms.height = customHeight;

        window.setAttributes(windowLayoutParms);


    }


    public void setCustomWidth(int customwidth) {
        this.customWidth = customwidth;

    }


    public void setCustomHeight(int customHeight) {
        this.customHeight = customHeight;

    }


    public void setCustomDialogSize(View view) {
        if (view ==null)
           return;
        if (view.getViewTreeObserver() == null)
            return;



        Window window = getWindow();

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so each call resizes on only one layout pass.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Content taller than 4/5 of the screen is capped, e.g. 2000 px screen caps at
                // 1600 px. Here customWidth 0 gives the 3/4 default width to setLayout.
                int dialogMaheight = screenHeight * 4 / 5;
                if (view.getMeasuredHeight() > dialogMaheight) {
                    if (customWidth == -1) {
                        // With width -1 and tall content, both sides become 4/5 of the screen,
                        // e.g. 800 px wide on a 1000 px screen.
                        window.setLayout(screenWidth * 4 / 5, dialogMaheight);
                    } else {
                        window.setLayout(customWidth == 0 ? screenWidth * 3 / 4 : customWidth, dialogMaheight);
                    }

                }else{
                    // Content that fits falls back to the normal custom width and height rules.
                    setDialogSize();
                }
            }
        });

    }

    public void setWebviewCustomDialogSize( ) {
        Window window = getWindow();
        // Sets both sides to 4/5 of the screen and ignores customWidth and customHeight.
        window.setLayout(screenWidth *4/5,screenHeight * 4/5);

    }

}
