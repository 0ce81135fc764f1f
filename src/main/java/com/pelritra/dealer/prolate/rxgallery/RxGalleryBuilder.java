/*
 * Collects image-gallery options on one process-wide shared instance through chained setters, then
 * build() turns them into an RxGalleryFinal, and open() builds and launches it in one step.
 * build() picks multi-select when maxSize is above 1 and single-select otherwise; single-select
 * can add a square crop step. Options are kept in fields of the shared instance, so values set by
 * an earlier caller stay in effect until they are overwritten. path() and both on() overloads
 * store nothing here and write straight into library-wide settings.
 */
package com.pelritra.dealer.prolate.rxgallery;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.BaseResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

import com.yalantis.ucrop.model.AspectRatio;

import java.lang.ref.WeakReference;
import java.util.List;

public class RxGalleryBuilder {
	/**
	 * Defaults to single-select; only values above 1 switch build() to multi-select.
	 */
	private int maxSize = 1;
	/**
	 * Read only by the single-select branch; multi() ignores it.
	 */
	private boolean crop = false;
	private List<MediaBean> selectedList;
	private RxBusResultDisposable<? extends BaseResultEvent> rxBusResultSubscriber;
	/**
	 * Held weakly so the shared instance does not keep an Activity alive; build() passes null on
	 * if with() was never called or the Context has been collected.
	 */
	private WeakReference<Context> context;

	private RxGalleryBuilder() {
		
	}

	public static RxGalleryBuilder getInstance() {
		return RxGalleryBuilderHolder.RX_GALLERY_BUILDER;
	}
	
	/**
	 * Holder idiom: the instance is created the first time getInstance() touches this class, and
	 * JVM class initialization constructs it only once.
	 */
	private static final class RxGalleryBuilderHolder {
		private static final RxGalleryBuilder RX_GALLERY_BUILDER = new RxGalleryBuilder();
	}
	
	public RxGalleryBuilder with(Context context) {
		this.context = new WeakReference<>(context);
		return this;
	}
	
	/**
	 * 设置保存路径
	 * @param path	图片存放路径，裁剪图片存放在 path/crop
	 * */
	public RxGalleryBuilder path(String path) {
		RxGalleryFinalApi.setImgSaveRxSDCard(path);
		// Cropped images go to a "crop" subfolder, e.g. "/sdcard/app" gives "/sdcard/app/crop".
		RxGalleryFinalApi.setImgSaveRxCropSDCard(path + "/crop");
		return this;
	}
	
	/** 设置多选的监听器 */
	public RxGalleryBuilder on(IMultiImageCheckedListener checkedImageListener) {
		RxGalleryListener.getInstance().setMultiImageCheckedListener(checkedImageListener);
		return this;
	}
	
	/** 设置单选的监听器 */
	public RxGalleryBuilder on(IRadioImageCheckedListener checkedImageListener) {
		RxGalleryListener.getInstance().setRadioImageCheckedListener(checkedImageListener);
		return this;
	}
	
	/** 设置结果的监听器 */
	public RxGalleryBuilder result(RxBusResultDisposable<? extends BaseResultEvent> rxBusResultSubscriber) {
		// Because the builder is shared, this subscriber stays attached to later builds until
		// result() is called again.
		this.rxBusResultSubscriber = rxBusResultSubscriber;
		return this;
	}
	
	
	
	/** 图片单选或多选 */
	public RxGalleryBuilder maxSize(int maxSize) {
		this.maxSize = maxSize;
		return this;
	}
	
	/** 多选时之前选中过的图片列表 */
	public RxGalleryBuilder selected(List<MediaBean> selectedList) {
		// build() forwards this list only in multi-select mode and only when it is non-empty.
		this.selectedList = selectedList;
		return this;
	}
	
	/** 是否支持裁剪 */
	public RxGalleryBuilder crop() {
		this.crop = true;
		return this;
	}
	
	/** 是否支持裁剪 */
	public RxGalleryBuilder crop(boolean crop) {
		this.crop = crop;
		return this;
	}
	
	/** build之后直接打开界面 */
	public void open() {
		build().openGallery();
	}
	
	public RxGalleryFinal build() {
		
		// A no-op subscriber fills in when none was given, so both branches always get one to
		// subscribe. It is stored in the field, so later builds reuse it too.
		if (rxBusResultSubscriber == null) {
			rxBusResultSubscriber = new RxBusResultDisposable<BaseResultEvent>() {
				@Override
				protected void onEvent(BaseResultEvent baseResultEvent) throws Exception {
					
				}
			};
			
		}
		RxGalleryFinal rxGalleryFinal;
		Context context = this.context != null ? this.context.get() : null;
		
		// maxSize(9) gives multi-select capped at 9; 1, 0 or negative values all fall through to
		// single-select.
		if (maxSize > 1) {
			rxGalleryFinal = multi(context, maxSize, selectedList, rxBusResultSubscriber);
		} else {
			rxGalleryFinal = radio(context, crop, rxBusResultSubscriber);
		}
		
		return rxGalleryFinal;
	}
	
	/**
	 * 图片多选
	 * @param context context
	 * @param maxSize 最大选择数目
	 * @param selectedList 已经选择的列表
	 * @param rxBusResultSubscriber 监听器
	 * @return RxGalleryFinal
	 */
	private RxGalleryFinal multi(@NonNull Context context, int maxSize, List<MediaBean> selectedList, @NonNull RxBusResultDisposable<? extends BaseResultEvent> rxBusResultSubscriber) {
		RxGalleryFinal rxGalleryFinal = RxGalleryFinal
				.with(context)
				.image()
				.multiple()
				.maxSize(maxSize)
				.imageLoader(ImageLoaderType.FRESCO);
		
		if (selectedList != null && !selectedList.isEmpty()) {
			rxGalleryFinal.selected(selectedList);
		}
		
		if (rxBusResultSubscriber != null) {
			rxGalleryFinal.subscribe(rxBusResultSubscriber);
		}
		
		return rxGalleryFinal;
	}
	
	/**
	 * 图片单选
	 * @param context context
	 * @param crop 	是否裁剪
	 * @param rxBusResultSubscriber 监听器
	 * @return RxGalleryFinal
	 */
	private RxGalleryFinal radio(@NonNull Context context, boolean crop, @NonNull RxBusResultDisposable<? extends BaseResultEvent> rxBusResultSubscriber) {
		RxGalleryFinal rxGalleryFinal = RxGalleryFinal
								.with(context)
								.image()
								.radio()
								.imageLoader(ImageLoaderType.FRESCO);
		// Cropping is limited to one 1:1 aspect-ratio option with the bottom controls hidden, and
		// it is configured before the subscriber is attached.
		if (crop) {
			rxGalleryFinal.cropAllowedGestures(1, 1, 1)
    				.cropAspectRatioOptions(0, new AspectRatio("1:1", 1, 1))
    				.cropHideBottomControls(true)
    				.crop();
		}

		if (rxBusResultSubscriber != null) {
			rxGalleryFinal.subscribe(rxBusResultSubscriber);
		}
		return rxGalleryFinal;
	}
	
}
