/*
 * Builds a tab item from an inflated layout holding a label, an icon and a count bubble, and
 * switches the label color and icon between selected and unselected looks. Values come either from
 * XML attributes read in the two-argument constructor or from setResources; both paths end in
 * setViews, which paints the unselected look, updates the bubble and then applies the current
 * selection. While attached to a window, each instance listens for two broadcasts sent by the
 * static changeTabStatus and setTabBubbleNum, and reacts by comparing the carried id with its own
 * view id, so each tab that should react needs a distinct view id. mViewIsSelected is the state
 * the receiver writes and changeStatus reads.
 */
package com.norvelix.android.base.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tellazo.yankercare.R;

/**
 * Tab(底部栏)动态效果，图片相同，来回动态
 */
public class TextImageBubble extends RelativeLayout {
    /**
     * Context kept from construction; used to inflate the layout and to resolve color and drawable
     * resource ids.
     */
    private Context mCtx;
    /**文字*/
    private TextView mTextContent;
    /**图片*/
    private ImageView mImageView;
    /**提示数字的文本中*/
    private TextView mBubbleText;
    /**选中时的文字颜色*/
    private int mTextSelectedColor;
    /**未选中时的文字颜色*/
    private int mTextUnselectedColor;

    /////////////////////////////////////////////////////////////////////////////////
    //////////////////////////  设置参数  //////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////
    /**当前Item显示的文字*/
    private String mContent;
    /**提示数字*/
    private int mBubbleNum;
    /**未选中时的图标*/
    private Drawable mUnselectedImage;
    /**选中时的图标*/
    private Drawable mSelectedImage;

    /////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////  Rule  ///////////////////////////
    /////////////////////////////////////////////////////////////////////////////////
    /**标记当前View是否处于被选中状态*/
    private boolean mViewIsSelected = false;
    /**状态改变的通知*/
    private StatusChangeReceiver mReceiver = new StatusChangeReceiver();



/////////////////////////////////////////////////////////////////////
/////////////////////////  方法   //////////////////////////////
////////////////////////////////////////////////////////////////////

    /**普通的代码中使用这个*/
    public TextImageBubble(Context ctx){
        // No attributes here, so the fields keep their defaults: both colors are 0, the bubble
        // count of 0 hides the bubble, and no icon is shown until setResources is called.
        super(ctx, null);
        init(ctx);
        initViews();
    }

    /**xml时使用这个*/
    public TextImageBubble(Context ctx, AttributeSet attributeSet) {
        // Order matters: init must store the context before initParams resolves fallback colors
        // through it, and initParams must fill the fields before initViews paints them.
        super(ctx, attributeSet);
        init(ctx);
        initParams(attributeSet);
        initViews();
    }

    /**
     * 通过代码设置参数
     * @param content 显示的内容
     * @param bubbleNum 气泡数字
     * @param textUnselectedColor 未选中时文字颜色
     * @param textSelectedColor 选中时的文字颜色
     * @param imageUnselect 未选中时的图标资源
     * @param imageSelected 选中时的图标资源
     * 请在代码中创建后添加到xml中
     */
    public void setResources(String content, int bubbleNum,
                             int textUnselectedColor,
                             int textSelectedColor,
                             int imageUnselect, int imageSelected){
        /////////////////////////////////////////////////////////////////////////////////
        //////////////////////////////  赋值数据  ///////////////////////////
        /////////////////////////////////////////////////////////////////////////////////
        mContent = content;
        // Colors and images arrive as resource ids and are resolved here, and the views are
        // repainted at once, which works because both constructors have already inflated them;
        // mViewIsSelected is left as it was, so the current selection is re-applied.
        mBubbleNum = bubbleNum;
        mTextSelectedColor = mCtx.getResources().getColor(textSelectedColor);
        mTextUnselectedColor = mCtx.getResources().getColor(textUnselectedColor);
        mUnselectedImage = mCtx.getResources().getDrawable(imageUnselect);
        mSelectedImage = mCtx.getResources().getDrawable(imageSelected);
        setViews();
    }

    private void init(Context ctx){
        mCtx = ctx;
    }


    /**
     * 初始化参数
     * @param attributeSet
     */
    private void initParams(AttributeSet attributeSet){
        if (attributeSet != null){
            // Attributes are read by position in the styleable array, not by name, so indices 0 to
            // 6 must match the order in which the attributes are declared for that styleable.
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.CustomImageTextBubbleView);
            mBubbleNum = typedArray.getInt(0, 0);//提示气泡的数字
            mSelectedImage = typedArray.getDrawable(1);//选中时的图标
            mUnselectedImage = typedArray.getDrawable(2);//未选中时的图标
            mContent = typedArray.getString(6);//内容
            // When a color attribute is absent, the app's focused and default text color resources
            // are used as fallbacks.
            mTextSelectedColor = typedArray.getColor(4, mCtx.getResources().getColor(R.color.focusedTextColor));//文字选中颜色
            mTextUnselectedColor = typedArray.getColor(5, mCtx.getResources().getColor(R.color.defaultTextColor));//文字未选颜色
            mViewIsSelected = typedArray.getBoolean(3, false);//是否选中
            typedArray.recycle();//一定要调用，否则这次的设定会对下次的使用造成影响
        }

    }

    /**初始化控件*/
    private void initViews(){
        // Inflated with no parent, so the layout root's own layout params are not applied; addView
        // below attaches it with default params.
        View rootView = LayoutInflater.from(mCtx).inflate(R.layout.base_customview_image_text_bubble, null);
        //初始化View
        mTextContent = (TextView)rootView.findViewById(R.id.text);
        mImageView = rootView.findViewById(R.id.icon);
        mBubbleText = rootView.findViewById(R.id.bubble);
        // setViews runs before addView because it only needs the child references found just
        // above.
        setViews();
        this.addView(rootView);
    }

    /**
     * 相应的View赋值，进行设置
     */
    private void setViews(){
        // The unselected color is the base; changeStatus at the end overrides it when the view is
        // selected.
        mTextContent.setTextColor(mTextUnselectedColor);
        // Null or empty content leaves the text from the layout in place instead of clearing it.
        if (!TextUtils.isEmpty(mContent)) {
            mTextContent.setText(mContent);
        }

        setBubbleNum();
        if (mUnselectedImage != null) {
            mImageView.setImageDrawable(mUnselectedImage);
        }
        changeStatus();
    }

    /**
     * bubble 对应的数字
     */
    private void setBubbleNum(){
        // Example: 5 shows "5", 100 shows "99+", and 0 or a negative count hides the bubble with
        // GONE so it takes no space.
        if (mBubbleNum > 0){
            mBubbleText.setVisibility(View.VISIBLE);
            if (mBubbleNum > 99){
                mBubbleText.setText("99+");
            }else{
                mBubbleText.setText(String.valueOf(mBubbleNum));
            }
        }else{
            mBubbleText.setVisibility(View.GONE);
        }
    }

    /**
     * 根据情况对View得相关属性进行改变
     */
    private void changeStatus(){
        // Called after every setup and on each select broadcast, so the look always follows
        // mViewIsSelected.
        if (mViewIsSelected){
            mTextContent.setTextColor(mTextSelectedColor);
            if (mUnselectedImage != null) {
                mImageView.setImageDrawable(mSelectedImage);
            }
        }
        else{
            mTextContent.setTextColor(mTextUnselectedColor);
            if (mSelectedImage != null) {
                mImageView.setImageDrawable(mUnselectedImage);
            }
        }
    }

    /**动态注册*/
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and unregistered on detach, so a tab reacts only while it is in a
        // window; the two must stay paired, since unregistering a receiver that is not registered
        // throws.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.gehui.action.CUSTOM_TAB_SELECT");
        filter.addAction("com.gehui.action.CUSTOM_TAB_BUBBLE");
        getContext().registerReceiver(mReceiver, filter);
    }

    /**取消注册*/
    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(mReceiver);
        super.onDetachedFromWindow();
    }

    /**
     * 点击时tab项改变，发送广播，进行状态改变
     * @param okActionId 点击的tab项的id
     */
    public static void changeTabStatus(Context ctx, int okActionId){
        // Every attached tab receives this; the one whose view id equals okActionId selects itself
        // and all others deselect, giving a single selection across the tabs.
        Intent intent = new Intent("com.gehui.action.CUSTOM_TAB_SELECT");
        intent.putExtra("id", okActionId);
        ctx.sendBroadcast(intent);
    }

    /**
     * 更改对应的tabId的数字提示
     * @param tabId
     * @param bubbleNum
     */
    public static void setTabBubbleNum(Context ctx, int tabId, int bubbleNum){
        // Only the attached tab whose view id equals tabId updates its count; the others ignore
        // the broadcast.
        Intent intent = new Intent("com.gehui.action.CUSTOM_TAB_BUBBLE");
        intent.putExtra("id", tabId);
        intent.putExtra("bubbleNum", bubbleNum);
        ctx.sendBroadcast(intent);
    }

    /**
     * 设置图片的大小，这里不管当前宽高比例，按照指定来
     * @param width
     * @param height
     */
    public void setPicSize(int width, int height){
        // Relies on the icon already having layout params from the inflated layout; values are
        // pixels and the image's aspect ratio is not kept.
        ViewGroup.LayoutParams params = mImageView.getLayoutParams();
        params.width = width;
        params.height = height;
        mImageView.setLayoutParams(params);
    }


    /**改变下面文字的大小*/
    public void setBottomTextSize(float size){
        // The one-argument setTextSize treats size as scaled pixels (sp).
        mTextContent.setTextSize(size);
    }


    ////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////  广播 BroadcastReceiver   ///////////////////////
    ////////////////////////////////////////////////////////////////////////////////////

    /**状态改变的BroadcastReceiver*/
    class StatusChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Fallback used when the intent carries no id extra.
            int okActionId = intent.getIntExtra("id", -72367821);
            if (action.equals( "com.gehui.action.CUSTOM_TAB_SELECT")) {//改变状态
                // A select broadcast always changes this tab's state: a matching id selects it and
                // any other id deselects it.
                if (okActionId == getId()) {
                    mViewIsSelected = true;
                }else {
                    mViewIsSelected = false;
                }
                changeStatus();
            }
            else if(action.equals("com.gehui.action.CUSTOM_TAB_BUBBLE")){//提示气泡的数字改变了
                if (okActionId == getId()){
                    // A missing bubbleNum extra reads as 0, which hides the bubble.
                    mBubbleNum = intent.getIntExtra("bubbleNum", 0);
                    setBubbleNum();
                }
            }

        }
    }

}
