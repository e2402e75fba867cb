/*
 * Builds one TextView's text from an ordered list of segment models. Click models become blue,
 * non-underlined clickable spans and other models become plain text. A click reports the segment's
 * list index to the listener and then rebuilds the text from the same stored list.
 */
package cn.tellazo.yankercare.views;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

public class SpanTextView extends AppCompatTextView {
    private List<BaseSpanModel> spanModels;
    private SpanClickListener listener;

    public SpanTextView(Context context) {
        super(context);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The list must not be null. An empty list leaves the current text unchanged, because the loop
     * never runs.
     */
    public void setText(List<BaseSpanModel> spanModels, SpanClickListener listener){
        super.setClickable(true);
        // LinkMovementMethod passes touches to the ClickableSpans; without it the spans never
        // receive clicks.
        super.setMovementMethod(LinkMovementMethod.getInstance());
        this.spanModels = spanModels;
        this.listener = listener;
        for (int i=0;i<spanModels.size();i++){
            BaseSpanModel model = spanModels.get(i);
            SpannableString spanString;
            if (model instanceof ClickSpanModel){
                spanString = getClickableSpan(i, (ClickSpanModel)model);
            } else {
                spanString = new SpannableString(model.getContent());

            }
            // The first segment replaces any previous text and later segments are appended, so
            // calling this again rebuilds the text from scratch.
            if (i==0){
                super.setText(spanString);
            } else {
                super.append(spanString);
            }
        }
    }

    private SpannableString getClickableSpan(int position, ClickSpanModel model) {
        SpannableString spanString = new SpannableString(model.getContent());
        int length = spanString.length();
        // The span reports the segment's index in the list, not the model's id.
        MyClickableSpan clickableSpan = new MyClickableSpan(position);
        spanString.setSpan(clickableSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#3D8AFF")), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new NoUnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    class MyClickableSpan extends ClickableSpan implements View.OnClickListener{
        private int position;

        public MyClickableSpan(int position){
            this.position = position;
        }

        @Override
        public void onClick(View widget) {
            if (null != listener){
                listener.OnClickListener(position);
            }
            // Rebuilds the text with the stored models and listener, so it reflects any changes
            // the listener made to those model objects.
            setText(spanModels,listener);
        }
    }

    public interface SpanClickListener{
        void OnClickListener(int position);
    }

    public static class BaseSpanModel{
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }


    public static class ClickSpanModel extends BaseSpanModel{
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }


    public static class TextSpanModel extends BaseSpanModel{

    }

    /**
     * Clears the underline flag on the paint used for the segment's text.
     */
    public class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
