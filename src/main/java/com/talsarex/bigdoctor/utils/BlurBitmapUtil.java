/*
 * Produces a blurred bitmap with RenderScript's intrinsic blur, reached through a lazily created
 * single instance. The source is first scaled to the requested output size and copied into an
 * output bitmap. The blur then runs from one Allocation into another, and the result is copied
 * back into that output bitmap, which is returned.
 */
package com.talsarex.bigdoctor.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBitmapUtil {
    /**
     * Created on the first call to instance() and kept for the process; the class has no other
     * fields, so nothing carries over between blurs.
     */
    private static BlurBitmapUtil sInstance;

    private BlurBitmapUtil(){}

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from creating two instances.
     */
    public static BlurBitmapUtil instance(){
        if (sInstance == null){
            synchronized (BlurBitmapUtil.class){
                if (sInstance == null){
                    sInstance = new BlurBitmapUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * outwidth and outheight must be positive, as createScaledBitmap requires. ScriptIntrinsicBlur
     * accepts a radius only above 0 and up to 25, so the 20 used by the Glide transformation is in
     * range.
     */
    @TargetApi(17)
    public Bitmap blurbitmap(Context context, Bitmap bitmap,float radius,int outwidth,int outheight){
        //将缩小后的图片做为预渲染的图片。
        Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap,outwidth, outheight, false);
        //创建一张渲染后的输出图片。
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);
        //创建RenderScript内核对象
        RenderScript rs = RenderScript.create(context);
        //创建一个模糊效果的RenderScript的工具对象
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        //使用Allocation类来创建和分配内存空间。
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        // The blur reads tmpIn and writes tmpOut; both wrap bitmaps of the same size, since
        // outputBitmap was created from inputBitmap.
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        //设置渲染的模糊程度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The radius is applied only on API 17 and later.
            theIntrinsic.setRadius(radius);
        }
        //设置intrinsicBlur的输入源
        theIntrinsic.setInput(tmpIn);
        // Perform the Renderscript
        //设置intrinsicBlur的输出对象
        theIntrinsic.forEach(tmpOut);
        // Copy the output to the blurred bitmap
        tmpOut.copyTo(outputBitmap);
        // Each call creates its own RenderScript context; destroying it frees the script and
        // allocations too.
        rs.destroy();
        // The result is outwidth by outheight pixels, not the source's original size.
        return outputBitmap;
    }

}
