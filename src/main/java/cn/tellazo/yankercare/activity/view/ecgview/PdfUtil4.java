/*
 * Renders several ECG channels into a multi-page PdfDocument and writes it to storage. setData
 * checks and copies the inputs, then derives the grid scale, samples per row, rows per page and
 * page count from the screen's pixels per centimetre. It then calls drawECG, which draws an
 * optional header-image page and then waveform pages, and finally save. Each row stacks every
 * channel in its own grid frame over the same sample range, and rows continue across pages. save
 * closes the document, so one instance produces one PDF.
 */
package cn.tellazo.yankercare.activity.view.ecgview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import cn.tellazo.yankercare.R;

import com.blankj.utilcode.util.ScreenUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 多路心电PDF生成
 * 可多页显示波形
 */
public class PdfUtil4 {
    private Context mContext;
    private PdfDocument pdfDocument;
    /**
     * Grid, trace, label and ruler paints; lnPaint's colour is replaced per channel when colours
     * are supplied.
     */
    private Paint bgLineSmall, bgLineBig,lnPaint,textPaint,baseLine;
    private float boxWidth;
    private float bigBoxWidth;
    private Path path,pathSignal;
    /**
     * Drawable width in pixels: a whole number of 1 mm boxes plus one.
     */
    private int widthSize = 0;
    /**
     * Height of each waveform page: all frames plus the gaps between rows.
     */
    private int heightSize = 0;
    private int pageNum;
    private ArrayList<ArrayList<Integer>> dataList;
    private ArrayList<String> waveNameList;
    private List<Integer> colorList;
    private PdfDocument.Page page;
    private int singleWaveBoxNum=20;//单个波形框所占小格数，默认为20
    private float singleWaveHeight=0;//单个波形框的高度，像素
    private String fileName;
    private int beishu=3;//每页每路波形的行数
    private int pageWaveNum=0;//每页展示的波形条数
    private int heightBitmapPage;//当带头部位图时，计算其合适的高度

    private  float pixe;//每厘米像素数
    private float ecgSpeed=25;
    private float ecgGain=10;
    /**
     * Samples that fit across one row, floor(widthSize / pointDistance).
     */
    private int  rowPoint;
    private float pointDistance;
    private float ecgGainJ;
    private Bitmap bitmap;
    private static  int samplingRate=250;//采样率
    private  String time;
    private boolean isShowSingal;//是否显示标尺
    private int  signalPointNum=0;//标尺占用点数
    private float bitmapToTop=20;//图片距离顶部距离
    private int spaceHeight=20;//波形之间的距离
    /**
     * Extra page width in pixels; pages are widthSize + pageH wide and content is shifted right by
     * half of it.
     */
    private int pageH=40;
    public PdfUtil4(Context mContext){
        this.mContext=mContext;
        init();
    }

    private void init(){
        pixe=PixelUtil.getPixelsPerCm(mContext, false);
        initData();
    }
    private void initData(){
        dataList=new ArrayList<ArrayList<Integer>>();
        waveNameList=new ArrayList<>();
        colorList=new ArrayList<Integer>();
        pdfDocument=new PdfDocument();
        path = new Path();
        pathSignal=new Path();
        bgLineSmall=new Paint(Paint.ANTI_ALIAS_FLAG);
        bgLineSmall.setColor(Color.parseColor("#B4B4B5"));
        bgLineSmall.setStrokeWidth(0.5f);
        bgLineSmall.setAntiAlias(true);
        bgLineSmall.setStyle(Paint.Style.STROKE);
        bgLineSmall.setStrokeCap(Paint.Cap.ROUND);
        bgLineSmall.setStrokeJoin(Paint.Join.ROUND);

        bgLineBig=new Paint(Paint.ANTI_ALIAS_FLAG);
        bgLineBig.setColor(Color.parseColor("#DD7D7D7D"));
        bgLineBig.setStrokeWidth(1f);
        bgLineBig.setAntiAlias(true);
        bgLineBig.setStyle(Paint.Style.STROKE);
        bgLineBig.setStrokeCap(Paint.Cap.ROUND);
        bgLineBig.setStrokeJoin(Paint.Join.ROUND);

        lnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lnPaint.setColor(Color.parseColor("#EA5520"));
        lnPaint.setStrokeWidth(4f);
        lnPaint.setAntiAlias(true); //抗锯齿
        lnPaint.setStyle(Paint.Style.STROKE);
        lnPaint.setStrokeCap(Paint.Cap.ROUND);
        lnPaint.setStrokeJoin(Paint.Join.ROUND);

        baseLine=new Paint(Paint.ANTI_ALIAS_FLAG);
        baseLine.setColor(Color.parseColor("#DD7D7D7D"));
        baseLine.setStrokeWidth(6f);
        baseLine.setAntiAlias(true);
        baseLine.setStyle(Paint.Style.STROKE);
        baseLine.setStrokeCap(Paint.Cap.ROUND);
        baseLine.setStrokeJoin(Paint.Join.ROUND);

        textPaint=new Paint();
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);//PDF只可以设置粗体和正常
        textPaint.setTextSize(30);
    }

    public void setEcgGain(float ecgGain) {
        this.ecgGain = ecgGain;
    }

    public void setSpeed(float speed) {
        this.ecgSpeed = speed;
    }

    /**
     * 设置绘制一个波形框所用到的小格子个数
     * @param singleWaveBoxNum
     */
    public void setSingleWaveBoxNum(int singleWaveBoxNum) {
        this.singleWaveBoxNum = singleWaveBoxNum;
    }

    public void setBeishu(int beishu){
        this.beishu=beishu;
    }
    /**
     * Returns false before changing any stored state when colours are given and the data, name and
     * colour lists differ in size; with null or empty colours no size check runs. Otherwise the
     * result is what drawECG and save report.
     */
    public boolean setData(boolean signal,Bitmap srcBitmap,ArrayList<ArrayList<Integer>> data, List<String> waveNameLists, List<Integer> colors, String time, String fileName){
        //判断数据是否异常，是否波形数据和波形颜色失配
        if (colors!=null&&colors.size()>0){
            if (data.size()!=waveNameLists.size()||waveNameLists.size()!=colors.size()||data.size()!=colors.size()){
                return false;
            }
        }
        isShowSingal=signal;
        bitmap=srcBitmap;
        dataList.clear();
        dataList.addAll(data);
        waveNameList.clear();
        waveNameList.addAll(waveNameLists);
        colorList.clear();
        if (colors!=null)
            colorList.addAll(colors);
        this.time=time;
        this.fileName=fileName;
        //数据集
        int pointNum=0;
        //获取最多点数数据集
        for (ArrayList<Integer> wavelist:data){
            if (wavelist.size()>pointNum){
                pointNum=wavelist.size();
            }
        }

        //先计算宽和高
        //总长度计算
        int  wigth= ScreenUtils.getScreenWidth()-pageH;
        //单个盒子宽度等于同高
        boxWidth = pixe / 10.0f;
        //大盒子宽度
        bigBoxWidth=5*boxWidth;
        // Pixels per sample: at 160 px/cm, 25 mm/s and 250 Hz, 160*(25/250)/10 = 1.6 px.
        pointDistance = pixe * (ecgSpeed/samplingRate) / 10.0f;
        // With a 1080 px screen, 1040/16 gives 65 boxes, so widthSize = 65*16+1 = 1041 and
        // rowPoint = floor(1041/1.6) = 650.
        double rowNum=Math.floor(wigth/boxWidth);
        widthSize =(int) (rowNum * (pixe / 10.0f)) + 1;//1像素，高度向下重绘，造成边界丢失的问题
        rowPoint= (int) Math.floor(widthSize/pointDistance);
        // Rows per page never exceed the rows the data fills, a partly filled last row included.
        if (beishu>(int)Math.ceil(pointNum/(double)rowPoint)){beishu=(int)Math.ceil(pointNum/(double)rowPoint);};
        pageWaveNum=data.size()*beishu;
        singleWaveHeight=boxWidth*singleWaveBoxNum;
        // Two channels times two rows of 20 boxes at 16 px: 4*320 = 1280, plus one 20 px gap
        // between rows, gives 1300.
        heightSize=(int)Math.ceil(pageWaveNum*singleWaveHeight);
        if (beishu>1)heightSize=heightSize+(beishu-1)*spaceHeight;
       // Gain in mm/mV times pixels per mm, over 1000, so 1000 units span ecgGain millimetres: 10
       // mm/mV at 160 px/cm gives 0.16 px per unit.
       ecgGainJ = (float) ecgGain * pixe / 10 / 1000;//每单位数据值的y距离
        // Samples under the 5 mm ruler on the first row: ceil(80/1.6) = 50.
        signalPointNum=(int)Math.ceil(bigBoxWidth/pointDistance);//标尺占点数
        if (isShowSingal) {
            // Row 0 loses the ruler's samples and each later row adds rowPoint-1 new samples,
            // matching the one-sample overlap drawECG uses.
            pageNum=calculatePages(pointNum,rowPoint-signalPointNum,rowPoint-1,(int) beishu);//总页数
        }else {
            pageNum=calculatePages(pointNum,rowPoint,rowPoint-1,(int) beishu);
        }

        //判断是否带头部
        if (bitmap!=null){
            pageNum++;
            // Scales the image to the page width: 1000x500 at 1041 px becomes 520.5 px, rounded up
            // to 521.
            float heightBitmap=(float)(widthSize*srcBitmap.getHeight())/srcBitmap.getWidth();
            if (heightBitmap>heightBitmapPage){
                heightBitmapPage=(int)Math.ceil(heightBitmap);//对上取整
            }else {
                heightBitmapPage=heightSize;
            }
        }
        //绘制并保存PDF
        boolean isOkay=drawECG();
        return isOkay;
    }




    /**
     * 绘制心电波形PDF页面
     */

    private synchronized boolean drawECG() {
        int selectIndex=0;//已绘制的波形行数，跨页累计
        for (int i=0;i<pageNum;i++){
            PdfDocument.PageInfo pageInfo ;
            if (bitmap!=null&&i==0){
                pageInfo= new PdfDocument.PageInfo.Builder(widthSize+pageH, heightBitmapPage, i+1).create();
            }else {
                pageInfo= new PdfDocument.PageInfo.Builder(widthSize+pageH, heightSize, i+1).create();
            }
            page = pdfDocument.startPage(pageInfo);
            Canvas mPageCanvas = page.getCanvas();
            //画布填充为白色
            mPageCanvas.drawColor(Color.WHITE);
            // Centres the content in the pageH margin; saving after this shift lets the final
            // restore drop the frame offsets but keep this one.
            mPageCanvas.translate(pageH/2f, 0);
            mPageCanvas.save();
            if (bitmap!=null&&i==0){
                //绘制图片
                float heightBitmapDraw=(float)(widthSize*bitmap.getHeight())/bitmap.getWidth();
                RectF desRectF = new RectF(pageH/2f,0, widthSize+ pageH /2f, heightBitmapDraw );
                mPageCanvas.drawBitmap(bitmap, null, desRectF,null);
                mPageCanvas.restore();
                pdfDocument.finishPage(page);
            }else {
                boolean hasOne=true;
                for (int j=0;j<beishu;j++){
                    // These translations are not undone per frame, so they add up: each frame
                    // after the page's first moves down one frame height, and each new row first
                    // adds the gap.
                    if (!hasOne) mPageCanvas.translate(0,spaceHeight);
                    //画盒子
                    for (int k=0;k<dataList.size();k++){
                       mPageCanvas.translate(0,hasOne?0:singleWaveHeight);
                        // This save scopes only the clip below; the translation just made stays
                        // for the following frames.
                        mPageCanvas.save();
                        float startWidth=0;
                        // One vertical line per 1 mm box; every fifth uses the darker paint to
                        // mark 5 mm big boxes.
                        for (int bigWidthIndex = 0;  bigWidthIndex *boxWidth <= widthSize;bigWidthIndex++){
                            if (bigWidthIndex%5==0){
                                mPageCanvas.drawLine(startWidth,0,startWidth,singleWaveHeight,bgLineBig);
                            }else {
                                mPageCanvas.drawLine(startWidth,0,startWidth,singleWaveHeight,bgLineSmall);
                            }
                            startWidth+=boxWidth;
                        }
                        startWidth=0;
                        for (int heightinDex =0; boxWidth *heightinDex<=singleWaveHeight;heightinDex++){
                            if (heightinDex%5==0){
                                mPageCanvas.drawLine(0,startWidth,widthSize,startWidth,bgLineBig);
                            }else {
                                mPageCanvas.drawLine(0,startWidth,widthSize,startWidth,bgLineSmall);
                            }
                            startWidth+=boxWidth;
                        }
                        // Keeps trace and ruler inside this frame so they do not spill into
                        // neighbouring frames.
                        mPageCanvas.clipRect(0,0,widthSize,singleWaveHeight);
                        int start=0,end=0;
                        // Row 0 takes [0, rowPoint - ruler); row s starts at rowPoint - ruler - s
                        // + (s-1)*rowPoint. With rowPoint 650 and a 50-sample ruler, row 1 is
                        // [599, 1249) and row 2 starts at 1248, so each row repeats the previous
                        // row's last sample and the trace joins across rows.
                        if (selectIndex==0){
                            start=0;
                            end=rowPoint-(isShowSingal?signalPointNum:0);
                        }else {
                            start=rowPoint-(isShowSingal?signalPointNum:0)-selectIndex+(selectIndex-1)*rowPoint;
                            end=start+rowPoint;
                        }
                        // A channel too short for this row leaves its frame as grid only; hasOne
                        // is still cleared so later frames keep moving down.
                        if (start>dataList.get(k).size()){
                            mPageCanvas.restore();
                            hasOne=false;
                            continue;
                        }
                        if (end>dataList.get(k).size()){end=dataList.get(k).size();}
                        //获取数据进行绘制
                        List<Integer> timeArr=dataList.get(k).subList(start,end);
                        if (timeArr.size()==0){
                            mPageCanvas.restore();
                            hasOne=false;
                            continue;
                        }
                        float draw_W=0;
                        boolean isShowSinal0=selectIndex==0?true:false;
                        //心电波形绘制
                        if (isShowSingal) {
                            draw_W=isShowSinal0?boxWidth*5:0;
                            for (int m=0;m<timeArr.size();m++){
                                // Equals singleWaveHeight/2 + value*ecgGainJ, so a zero sample
                                // sits on the frame's middle line.
                                float y=  (singleWaveHeight-(singleWaveHeight/2-(float) timeArr.get(m)* ecgGainJ));
                                // Matches only the first sample, since draw_W was set to exactly
                                // this value and then only grows; that is where the shared path is
                                // reset.
                                if (draw_W ==(isShowSinal0?boxWidth*5:0)){
                                    path.reset();
                                    path.moveTo(draw_W, y);
                                }
                                path.lineTo(draw_W, y);
                                draw_W +=pointDistance;
                            }
                        } else {
                            draw_W=0;
                            for (int m=0;m<timeArr.size();m++){
                                float y=  (singleWaveHeight-(singleWaveHeight/2-(float) timeArr.get(m)* ecgGainJ));
                                if (draw_W==0){
                                    path.reset();
                                    path.moveTo(draw_W, y);
                                }
                                path.lineTo(draw_W, y);
                                draw_W +=pointDistance;
                            }
                        }
                        if (colorList!=null&&colorList.size()>0){
                            lnPaint.setColor(colorList.get(k));
                        }
                        mPageCanvas.drawPath(path, lnPaint);
                        //标尺绘制
                        if (isShowSingal&&isShowSinal0){
                            // With 1 mV fitting in half a frame the ruler step is 1 cm; otherwise
                            // it reaches the top edge and the label follows its height.
                            if (singleWaveHeight/2>=pixe){
                                // At 10 mm/mV the 1 cm step is labelled 10/10 = 1.00mv, at 20
                                // mm/mV 0.50mv.
                                pathSignal.reset();
                                pathSignal.moveTo(0f,singleWaveHeight/2);
                                pathSignal.lineTo(bigBoxWidth/3,singleWaveHeight/2);
                                pathSignal.lineTo(bigBoxWidth/3,singleWaveHeight/2-pixe);
                                pathSignal.lineTo(bigBoxWidth/3*2,singleWaveHeight/2-pixe);
                                pathSignal.lineTo(bigBoxWidth/3*2,singleWaveHeight/2);
                                pathSignal.lineTo(bigBoxWidth,singleWaveHeight/2);
                                mPageCanvas.drawPath(pathSignal,baseLine);
                                mPageCanvas.drawText(String.format("%.2f",(10.0/ecgGain))+"mv",0f,singleWaveHeight/2+40f,textPaint);
                            }else {
                                // Example: pixe 160 with 10-box frames gives half height 80 px,
                                // labelled 80/160*10/10 = 0.50mv.
                                pathSignal.reset();
                                pathSignal.moveTo(0f,singleWaveHeight/2);
                                pathSignal.lineTo(bigBoxWidth/3,singleWaveHeight/2);
                                pathSignal.lineTo(bigBoxWidth/3,0);
                                pathSignal.lineTo(bigBoxWidth/3*2,0);
                                pathSignal.lineTo(bigBoxWidth/3*2,singleWaveHeight/2);
                                pathSignal.lineTo(bigBoxWidth,singleWaveHeight/2);
                                mPageCanvas.drawPath(pathSignal,baseLine);
                                mPageCanvas.drawText(String.format("%.2f",(singleWaveHeight/2)/pixe*10.0/ecgGain)+"mv",0f,singleWaveHeight/2+40f,textPaint);
                            }
                            //通道名称文本绘制
                            mPageCanvas.drawText(waveNameList.get(k),20f,80f,textPaint);
                        }
                        if (k==dataList.size()-1){
                            // Start time of the row in seconds at 250 samples per second, drawn
                            // under the last channel: start 1248 gives 4.99s.
                            mPageCanvas.drawText(String.format("%.2f",start/250f)+"s",20f,singleWaveHeight-10,textPaint);
                        }
                        mPageCanvas.restore();
                        hasOne=false;
                    }
                    selectIndex++;
                }
                // Pops the save made after the horizontal shift, so the header text is placed from
                // the page top.
                mPageCanvas.restore();
                // Gain, speed and time go on the first waveform page only: page 0 without an
                // image, page 1 with one.
                if (bitmap==null){
                    if(i==0) {
                        mPageCanvas.drawText(mContext.getString(R.string.ecg_gain) +ecgGain+"mm/mv    "+mContext.getString(R.string.ecg_speed)+ecgSpeed+"mm/s",10f,40f,textPaint);
                        mPageCanvas.drawText(mContext.getString(R.string.ecg_time)+time,widthSize-460,40f,textPaint);
                    }
                }else {
                    if(i==1) {
                        mPageCanvas.drawText(mContext.getString(R.string.ecg_gain) + ecgGain + "mm/mv    " + mContext.getString(R.string.ecg_speed) + ecgSpeed + "mm/s", 10f, 40f, textPaint);
                        mPageCanvas.drawText(mContext.getString(R.string.ecg_time)+time,widthSize-460,40f,textPaint);
                    }
                }
                //结束pdfPage
                pdfDocument.finishPage(page);
            }
        }
        //generate the file
        boolean isSave=save();
        return isSave;
    }


    //保存到sd卡
    private boolean save() {
        //设置文件名称
        long currentTimeMillis = System.currentTimeMillis();
        String pdfFileName;
        if (TextUtils.isEmpty(fileName)){
            pdfFileName = currentTimeMillis + ".pdf";
        }else{
            pdfFileName= currentTimeMillis+"_"+fileName+".pdf";
        }
        String savePath;
        //文件路径
        savePath= MyFileUtil.saveFile(mContext,"",pdfFileName,"xdd"+ File.separator+"pdf",
                false,"application/pdf");
        // Both the returned location and its resolved path must be non-empty before anything is
        // written.
        if (TextUtils.isEmpty(savePath))return false;
        String finalPath= FileUtil.getPath(mContext,savePath);
        if (TextUtils.isEmpty(finalPath)) return false;
        try {
            // From API level S the returned string is opened as a content Uri; below it, the
            // resolved path is written as a plain file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                OutputStream outputStream = mContext.getContentResolver().openOutputStream(Uri.parse(savePath));
                pdfDocument.writeTo(outputStream);
                outputStream.flush();
                outputStream.close();
            }else {
                File file=new File(finalPath);
                FileOutputStream fos = new FileOutputStream(file);
                pdfDocument.writeTo(fos);
                fos.flush();
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return  false;
        } finally {
            // Runs on success and on IOException alike; a closed PdfDocument accepts no new pages,
            // so the instance is single-use.
            pdfDocument.close();
        }
        return true;
    }

    /**
     * n samples fill the first row, oldN each later row, m rows per page. The first page takes n +
     * (m-1)*oldN, later pages m*oldN each, rounded up, plus one for the first page. Example: 3000
     * samples, n 600, oldN 649, m 2: 3000-1249 = 1751, 1751/1298 = 1 remainder 453, so 3 pages; a
     * shortfall under one page adds nothing.
     */
    public static int calculatePages(int totalDataCount, int n,int oldN, int m) {
        int firstPageData =  n;
        int remainingData = totalDataCount - (firstPageData+(m-1)*oldN);
        int pagesNeeded =  remainingData / (m*oldN);
        if (remainingData % (m*oldN)>0){
            pagesNeeded++;
        }
        return pagesNeeded+1;
    }
}
