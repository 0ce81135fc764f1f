/*
 * Shows one car offered for sale: onCreate reads a car number from the launching intent and asks a
 * SellcarDetailBehavior to load it, and the behavior's renderView callback hands the result to
 * bindView. bindView fills the header, seller, vehicle, attachment and price views and shows or
 * hides the optional sections. The loaded SellCar is kept in sellcar and shared with the click
 * handlers, which pass it to a helper, open a call dialog or open a share sheet; before the first
 * render it is null, so the call and share actions do nothing. Attachment thumbnails run through a
 * horizontal RecyclerView fed by ImageAdapter and ImageViewHolder, and a tap opens the full-screen
 * image viewer.
 */
package com.pelritra.dealer.activity.carsrc;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.echoleaf.frame.recyle.TrashMonitor;
import com.echoleaf.frame.support.controller.ScrollStatusController;
import com.echoleaf.frame.utils.DateUtils;
import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.views.adapter.RecyclerViewAdapter;
import com.echoleaf.frame.views.adapter.RecyclerViewHolder;
import com.echoleaf.frame.views.dialog.ActionSheet;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.carsrc.behavior.SellcarDetailBehavior;
import com.pelritra.dealer.activity.prolate.ImageViewerActivity;
import com.pelritra.dealer.bean.DealerInfo;
import com.pelritra.dealer.bean.DuUser;
import com.pelritra.dealer.bean.SellCar;
import com.pelritra.dealer.bean.SysAttachment;
import com.pelritra.dealer.bean.VehicleSeries;
import com.pelritra.dealer.bean.enums.CarState;
import com.pelritra.dealer.bean.enums.SellState;
import com.pelritra.dealer.bean.obj.DataImageObject;
import com.pelritra.dealer.bean.obj.DraweeViewObject;
import com.pelritra.dealer.bean.share.ShareContent;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.view.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;

public class SellcarDetailActivity extends SlideBackActivity {
	/**
	 * Intent extra key under which start stores the car number and onCreate reads it back.
	 */
	private static final String CAR_NO = "carNo";

	@BindView(R.id.image)
	SimpleDraweeView image;
	@BindView(R.id.brand_etc)
	TextView brandEtc;
	@BindView(R.id.face)
	SimpleDraweeView face;
	@BindView(R.id.name)
	TextView name;
	@BindView(R.id.main_brand)
	TextView mainBrand;
	@BindView(R.id.company)
	TextView company;
	@BindView(R.id.company_view)
	View companyView;
	@BindView(R.id.report_button)
	TextView reportButton;
	@BindView(R.id.update_time)
	TextView updateTime;
	@BindView(R.id.number)
	TextView number;
	@BindView(R.id.carversion)
	TextView carversion;
	@BindView(R.id.color)
	TextView color;
	@BindView(R.id.carstate)
	TextView carstate;
	@BindView(R.id.arrival_time)
	TextView arrivalTime;
	@BindView(R.id.date_view)
	LinearLayout dateView;
	@BindView(R.id.config)
	TextView config;
	@BindView(R.id.config_view)
	LinearLayout configView;
	@BindView(R.id.remark)
	TextView remark;
	@BindView(R.id.remark_view)
	LinearLayout remarkView;
	@BindView(R.id.image_count)
	TextView imageCount;
	@BindView(R.id.images)
	RecyclerView images;
	@BindView(R.id.image_view)
	LinearLayout imageView;
	@BindView(R.id.detail_view)
	LinearLayout detailView;
	@BindView(R.id.price)
	TextView price;
	@BindView(R.id.scroll_view)
	NestedScrollView scrollView;
	@BindView(R.id.state_view)
	TextView stateView;

	/**
	 * Created in onCreate; its renderView override is the only path into bindView.
	 */
	@TrashMonitor
	SellcarDetailBehavior sellcarDetailBehavior;
	@BindView(R.id.seller_type)
	TextView sellerType;
	@BindView(R.id.location)
	TextView location;
	@BindView(R.id.location_view)
	View locationView;

	/**
	 * Each is built on the first tap of its share option and then reused, so it keeps the title,
	 * URL and cover read from sellcar at that moment.
	 */
	private ShareDialog normalShareDialog, secretShareDialog;
	/**
	 * Two-item share menu, created on the first share tap and shown again on later taps.
	 */
	private ActionSheet<String> shareSheet;

	/**
	 * Last car passed to bindView; null until the first non-null result arrives.
	 */
	SellCar sellcar;
	/**
	 * Created with the activity so bindView can set its items and click listener on each render.
	 */
	ImageAdapter adapter = new ImageAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sellcar_detail_activity);
		// Views must be bound here, before the RecyclerView and header setup below uses them.
		ButterKnife.bind(this);
		DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
		// Context.getDrawable(int) exists only from API 21; older releases fall back to
		// Resources.getDrawable.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			itemDecoration.setDrawable(getDrawable(R.drawable.divider_sellcar_image_list_item));
		} else {
			itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_sellcar_image_list_item));
		}
		images.addItemDecoration(itemDecoration);
		// Horizontal, non-reversed list so thumbnails scroll sideways, matching the horizontal
		// divider set above.
		images.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
		images.setAdapter(adapter);
		// Ties the header's color to scrolling over the cover image, from fully transparent to the
		// blue color, with the color area scale set to 0.5.
		ScrollStatusController statusController = ScrollStatusController.Builder(mContext)
				.backgroundView(image)
				.contentView(getHeader())
				.beforeColor(R.color.full_transparent)
				.afterColor(R.color.normal_bule)
				.colorAreaScale(0.5f).build();
		addTouchEventController(statusController);
		// The anonymous subclass routes each loaded result into bindView on this activity.
		sellcarDetailBehavior = new SellcarDetailBehavior(mContext) {
			@Override
			public void renderView(Context context, SellCar result) {
				bindView(result);
			}
		};
		// getStringExtra gives null if the activity was started without the CAR_NO extra; that
		// value is passed on as is.
		sellcarDetailBehavior.request(mContext, getIntent().getStringExtra(CAR_NO));
	}

	/**
	 * A null detail leaves every view and sellcar unchanged. Each optional section is set to shown
	 * or hidden on every call, so a later render with different data does not keep the old
	 * visibility.
	 */
	private void bindView(SellCar detail) {
		if (detail != null) {
			sellcar = detail;
			VehicleSeries vehicleSeries = detail.getSeriesVo();
			if (vehicleSeries != null && StringUtils.notEmpty(vehicleSeries.getCoverPic()))
				image.setImageURI(vehicleSeries.getCoverPic());
			// Joins brand, series and model with spaces, the same text the share dialogs later use
			// as their title.
			brandEtc.setText(detail.getBrand() + " " + detail.getSeries() + " " + detail.getModel());
			DuUser seller = detail.getDuUserVo();
			// When the seller is missing only the seller-type badge is hidden; face, name, brand
			// and company views keep whatever they showed before.
			if (seller != null) {
				if (StringUtils.notEmpty(seller.getUserface()))
					face.setImageURI(seller.getUserface());
				name.setText(seller.getRealname());
				if (StringUtils.notEmpty(seller.getMainBrand())) {
					mainBrand.setText("主营品牌：" + seller.getMainBrand());
					mainBrand.setVisibility(View.VISIBLE);
				} else
					mainBrand.setVisibility(View.GONE);
				DealerInfo fuCarDealerVo = seller.getFuCarDealerVo();
				String type;
				// Dealer sellers show their company row and the dealer type's tag as the badge;
				// sellers without dealer info get the label 实名 (real-name) and no company row.
				if (fuCarDealerVo != null) {
					companyView.setVisibility(View.VISIBLE);
					company.setText(fuCarDealerVo.getEntName());
					type = fuCarDealerVo.getDealerType().getTag();
				} else {
					companyView.setVisibility(View.GONE);
					type = "实名";
				}
				sellerType.setText(type);
				sellerType.setVisibility(View.VISIBLE);
			} else {
				sellerType.setVisibility(View.GONE);
			}
			// The last update time is formatted with the pattern yyyy-MM-dd HH:mm:ss.
			updateTime.setText(DateUtils.transformDate("yyyy-MM-dd HH:mm:ss", detail.getLastUpdateTime()));
			number.setText(detail.getCarNo());
			carversion.setText(detail.getFormatedCarVersion());
			color.setText(detail.getOutsideColor() + "/" + detail.getInnerColor());
			carstate.setText(detail.getFormatedCarState());
			CarState carState = detail.getCarState();
			// Futures cars show the delay in days (a delay of 15 becomes 15天) and hide the
			// location; every other state shows the location and hides the date row.
			if (carState == CarState.FUTURES) {
				dateView.setVisibility(View.VISIBLE);
				arrivalTime.setText(detail.getDelayDay() + "天");
				locationView.setVisibility(View.GONE);
			} else {
				dateView.setVisibility(View.GONE);
				locationView.setVisibility(View.VISIBLE);
				location.setText(detail.getCarLocation());
			}
			// The config and remark rows appear only with non-empty text and are collapsed
			// otherwise.
			String config = detail.getOverviews();
			if (StringUtils.notEmpty(config)) {
				configView.setVisibility(View.VISIBLE);
				this.config.setText(config);
			} else
				configView.setVisibility(View.GONE);
			String remark = detail.getRemark();
			if (StringUtils.notEmpty(remark)) {
				remarkView.setVisibility(View.VISIBLE);
				this.remark.setText(remark);
			} else
				remarkView.setVisibility(View.GONE);
			List<SysAttachment> attachments = detail.getSysAttachmentVos();
			// A null or empty attachment list hides the whole image section; otherwise the header
			// shows the count, so three attachments give 图片（3）.
			if (attachments != null && attachments.size() > 0) {
				imageView.setVisibility(View.VISIBLE);
				imageCount.setText("图片（" + attachments.size() + "）");
				adapter.setItems(attachments);
				// The listener is replaced on every bind and captures this bind's attachment list.
				// Only attachments with a non-empty path are sent to the viewer, which opens at the
				// tapped one's place among them.
				adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener<SysAttachment>() {
					@Override
					public void onItemClick(View view, SysAttachment data, int position) {
						ArrayList<DraweeViewObject> objects = new ArrayList<>();
						// With attachments A, B (empty path) and C, tapping C sets postion to 1
						// because only A was added before it, and the viewer receives [A, C].
						int postion = 0;
						for (SysAttachment attachment : attachments) {
							// Identity comparison matches the exact object the adapter handed to
							// the listener.
							if (attachment == data)
								postion = objects.size();
							if (StringUtils.notEmpty(attachment.getAttachPath()))
								objects.add(new DataImageObject(attachment.getAttachPath()));
						}
						Intent intent = new Intent(mContext, ImageViewerActivity.class);
						// The viewer is given the list under the key images and the start index
						// under the key postion, spelled as here.
						intent.putParcelableArrayListExtra("images", objects);
						intent.putExtra("postion", postion);
						startActivity(intent);
					}
				});
			} else
				imageView.setVisibility(View.GONE);
			// Passes 10000 to the helper and appends 万, the unit for ten thousand.
			price.setText(Helper.formateMoney(detail.getSellPrice(), 10000) + "万");
			// The state banner is shown for any sell state other than SELLING.
			stateView.setVisibility(detail.getSellState() == SellState.SELLING ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * Entry point for other screens: launches this activity with the car number stored under
	 * CAR_NO.
	 */
	public static void start(Context context, String no) {
		Intent intent = new Intent(context, SellcarDetailActivity.class);
		intent.putExtra(CAR_NO, no);
		context.startActivity(intent);
	}

	@OnClick({R.id.report_button, R.id.call_button, R.id.right_button})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.report_button:
				// The report button passes the page label 车源详情 (car source details) and the
				// current sellcar to the helper.
				Helper.startService(mContext, "车源详情", sellcar);
				break;
			case R.id.call_button:
				// Needs both a loaded car and its seller before opening the dialog with the
				// seller's phone number.
				if (sellcar != null && sellcar.getDuUserVo() != null)
					Helper.callDialog(mContext, sellcar.getDuUserVo().getPhoneNumber()).show();
				break;
			case R.id.right_button:
				if (sellcar == null)
					break;
				// The sheet is created once; later taps only show it again.
				if (shareSheet == null) {
					shareSheet = new ActionSheet<String>(mContext,
							new ActionSheet.OnInitializeItemViewListener<String>() {
								@Override
								public boolean onInitialize(ActionSheet sheet, TextView textView, String s, int position) {
									// Item 0 is 普通分享 (normal share) with hidden=false in its URL;
									// item 1 is 隐秘分享 (hidden share), labelled with an extra note
									// and given hidden=true.
									if (position == 0) {
										textView.setText(s);
										textView.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												// Built from sellcar at the first tap and then
												// reused.
												if (normalShareDialog == null) {
													String title = sellcar.getBrand() + " " + sellcar.getSeries() + " " + sellcar.getModel();
													String url = shareUrl(sellcar.getShareUrl(), false);
													String cover = null;
													VehicleSeries vehicleSeries = sellcar.getSeriesVo();
													if (vehicleSeries != null)
														cover = vehicleSeries.getCoverPic();
													normalShareDialog = new ShareDialog(mContext, new ShareContent(title, url, cover));
												}
												normalShareDialog.show();
												sheet.dismiss();
											}
										});
									} else {
										// Html.fromHtml renders the label on two lines, with the
										// note 隐藏价格与供应商信息 (hide price and supplier info) smaller
										// and in orange.
										textView.setText(Html.fromHtml(s + "<br><font color='#f0672a'><small>隐藏价格与供应商信息</small></font>"));
										textView.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												if (secretShareDialog == null) {
													String title = sellcar.getBrand() + " " + sellcar.getSeries() + " " + sellcar.getModel();
													String url = shareUrl(sellcar.getShareUrl(), true);
													String cover = null;
													VehicleSeries vehicleSeries = sellcar.getSeriesVo();
													if (vehicleSeries != null)
														cover = vehicleSeries.getCoverPic();
													secretShareDialog = new ShareDialog(mContext, new ShareContent(title, url, cover));
												}
												secretShareDialog.show();
												sheet.dismiss();
											}
										});
									}
									return false;
								}
							}, new String[]{"普通分享", "隐秘分享"});
				}
				shareSheet.show();
				break;
		}
	}

	// Appends the "hidden" query parameter that tells the share page whether to hide price and supplier info
	private String shareUrl(String url, boolean isHiddenPrice) {
		// A null or empty URL comes back unchanged. Otherwise the separator depends on an existing
		// query: p?id=1 with true gives p?id=1&hidden=true, and p with false gives p?hidden=false.
		if (StringUtils.notEmpty(url))
			return url + (url.indexOf("?") >= 0 ? "&" : "?") + "hidden=" + isHiddenPrice;
		return url;
	}

	/**
	 * Adapter that inflates sellcar_detail_image_item_view for each row and wraps it in an
	 * ImageViewHolder.
	 */
	private class ImageAdapter extends RecyclerViewAdapter<SysAttachment> {

		public ImageAdapter() {
			super(R.layout.sellcar_detail_image_item_view);
		}

		@Override
		protected RecyclerViewHolder<SysAttachment> createViewHolder(View view) {
			return new ImageViewHolder(view);
		}
	}

	/**
	 * Being static, the holder keeps no reference to the activity; it binds its one image view
	 * through ButterKnife.
	 */
	static class ImageViewHolder extends RecyclerViewHolder<SysAttachment> {

		@BindView(R.id.image)
		SimpleDraweeView image;

		public ImageViewHolder(View itemView) {
			super(itemView);
			// Binds the image field through the holder's own ViewBinder and ViewBinding pair.
			ButterKnife.bind(this, itemView);
		}

		@Override
		protected void renderView(SysAttachment data, int position) {
			// A null item or empty path clears the view's image.
			if (data != null && StringUtils.notEmpty(data.getAttachPath())) {
				image.setImageURI(data.getAttachPath());
			} else {
				image.setImageURI((String) null);
			}
		}
	}
}
