/*
 * Turns a tapped carousel item into navigation. Its type string picks the details screen: "2" for
 * a course, "3" for an expert and "5" for an institution. Its linkId goes to that screen as the
 * "id" extra. Each type check puts the literal first, so a null type falls through and starts
 * nothing, as does any other value. carouselBean itself must be non-null.
 */
package com.talsarex.bigdoctor.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talsarex.bigdoctor.find.course.CourseDetailsActivity;
import com.talsarex.bigdoctor.find.expert.ExpertDetailsActivity;
import com.talsarex.bigdoctor.find.organ.OrganDetailsActivity;
import com.talsarex.bigdoctor.module.CarouselBean;

public class BannerJumpUtils {
    /**
     * 轮播图跳转
     */
    public static void jumpIntent(Context context, CarouselBean carouselBean){
        //课程
        if("2".equals(carouselBean.type)){
            Bundle bundle = new Bundle();
            // Every branch sends linkId under the same "id" key; only the target Activity class
            // differs.
            bundle.putString("id",carouselBean.linkId);
            Intent intent = new Intent(context, CourseDetailsActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);

        }
        //专家
        else if("3".equals(carouselBean.type)){
            Bundle bundle = new Bundle();
            bundle.putString("id",carouselBean.linkId);
            Intent intent = new Intent(context, ExpertDetailsActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);

        } //机构
        else if("5".equals(carouselBean.type)){
            Bundle bundle = new Bundle();
            bundle.putString("id",carouselBean.linkId);
            Intent intent = new Intent(context, OrganDetailsActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
