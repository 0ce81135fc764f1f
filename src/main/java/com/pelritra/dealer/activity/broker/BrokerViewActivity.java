/*
 * Shows one adviser's detail screen. onCreate reads the adviser id extra and has
 * BrokerDetailBehavior request it through DealerService.BrokerDetail. The behavior's renderView
 * parses the result into a FuCarSa and passes it to bindView, which fills the text fields and up
 * to three pictures. Each shown picture is tagged with its position in imageObjects, so tapping it
 * opens ImageViewerActivity with the whole list at that position. A null record or an error puts a
 * message on emptyDataBehaviorView and calls showTargetView(false).
 */
package com.pelritra.dealer.activity.broker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.echoleaf.frame.recyle.TrashMonitor;
import com.echoleaf.frame.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.prolate.ImageViewerActivity;
import com.pelritra.dealer.bean.FuCarSa;
import com.pelritra.dealer.bean.FuUser;
import com.pelritra.dealer.bean.obj.DataImageObject;
import com.pelritra.dealer.bean.obj.DraweeViewObject;
import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.behavior.DataViewServiceBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.service.DealerService;

import java.util.ArrayList;

public class BrokerViewActivity extends SlideBackActivity {
    /**
     * Intent extra key shared by start, which writes the id, and onCreate, which reads it back.
     */
    public static final String ADVISER_ID = "adviserId";

    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.face)
    SimpleDraweeView face;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.idcard_number)
    TextView idcardNumber;
    @BindView(R.id.idcard_positive)
    SimpleDraweeView idcardPositive;
    @BindView(R.id.idcard_negative)
    SimpleDraweeView idcardNegative;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.apply_time)
    TextView applyTime;
    @BindView(R.id.swipe_target)
    EmptyDataBehaviorView emptyDataBehaviorView;

    @TrashMonitor
    BrokerDetailBehavior brokerDetailBehavior;
    /**
     * Images in the order their views were tagged, sent whole to the viewer; bindView rebuilds it
     * on each render.
     */
    ArrayList<DraweeViewObject> imageObjects = new ArrayList<>();

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.broker_view_activity );
        ButterKnife.bind( this );
        header.simulateStatusBar( this );
        // Must come after ButterKnife.bind, because the behavior's constructor reads
        // emptyDataBehaviorView from this activity.
        brokerDetailBehavior = new BrokerDetailBehavior();
        // A missing extra gives id 0, and that id is still requested.
        brokerDetailBehavior.request( mContext, getIntent().getLongExtra( ADVISER_ID, 0 ) );
    }

    private void bindView( FuCarSa sa ) {
        // A null record shows a fixed placeholder text instead of the details.
        if ( sa == null ) {
            emptyDataBehaviorView.setText( "暂无数据" );
            emptyDataBehaviorView.showTargetView( false );
        } else {
            // Cleared first so a repeat render starts indexes at 0 again rather than appending
            // after stale entries.
            imageObjects.clear();
		    if (StringUtils.notEmpty( sa.getSaFrontPic())) {
		    	face.setImageURI(sa.getSaFrontPic());
		    	// The tag is taken before the add, so it equals the new entry's index.
		    	face.setTag(imageObjects.size());
			    imageObjects.add( new DataImageObject( sa.getSaFrontPic() ) );
		    }
		    
            if ( StringUtils.notEmpty( sa.getIdcardFrontPic()) ) {
                // Example: with no face picture, this view gets tag 0 and the back picture gets
                // tag 1.
                idcardPositive.setTag( imageObjects.size() );
                imageObjects.add( new DataImageObject( sa.getIdcardFrontPic() ) );
                idcardPositive.setImageURI( sa.getIdcardFrontPic() );
            }
			
	        if ( StringUtils.notEmpty(sa.getIdcardBackPic()) ) {
	        	idcardNegative.setImageURI( sa.getIdcardBackPic() );
	        	idcardNegative.setTag( imageObjects.size() );
			    imageObjects.add( new DataImageObject( sa.getIdcardBackPic()) );
	        }
            name.setText( sa.getRealname() );
            FuUser fuUser = sa.getFuUser();
            // Without a linked user, the phone text is left as it was.
            if ( fuUser != null ) {
                phone.setText( fuUser.getPhoneNumber() );
            }
            idcardNumber.setText( sa.getIdcard() );
            // Shows the province and region joined by a slash.
            city.setText( sa.getProvince() + "/" + sa.getRegion() );
            address.setText( sa.getAddress() );
            applyTime.setText( sa.getFormatedApplyTime() );
        }
    }

    /**
     * Each picture's tag holds its index in imageObjects; a missing picture has none.
     */
    @OnClick( {R.id.face, R.id.idcard_positive, R.id.idcard_negative} )
    public void onViewClicked( View view ) {
        // An untagged view has no loaded picture, so the click is ignored.
        if ( view.getTag() != null ) {
            viewImage( (Integer) view.getTag() );
        }
    }

    private void viewImage( int index ) {
        // With no images loaded, nothing is opened.
        if ( imageObjects.size() > 0 ) {
            Intent viewImage = new Intent( mContext, ImageViewerActivity.class );
            viewImage.putParcelableArrayListExtra( "images", imageObjects );
            // Fall back to the first image when the requested one was not loaded
            viewImage.putExtra( "postion", index < imageObjects.size() ? index : 0 );
            startActivity( viewImage );
        }
    }

    /**
     * Fits the generic DataViewServiceBehavior to this screen: it supplies the BrokerDetail
     * service, renders results into the outer activity's views and shows errors in the empty view.
     */
    class BrokerDetailBehavior extends DataViewServiceBehavior< DealerService.BrokerDetail > {
        public BrokerDetailBehavior() {
            // Reads the outer activity's context and empty view, so it must be built only after
            // the views are bound.
            super( BrokerViewActivity.this.mContext, BrokerViewActivity.this.emptyDataBehaviorView, null );
        }

        @Override
        protected DealerService.BrokerDetail initService( DataViewRenderBehavior dataRenderBehavior ) {
            return new DealerService.BrokerDetail( dataRenderBehavior );
        }

        @Override
        public boolean renderView( Context context, Result result ) {
            // Whatever formatData returns, including null, goes to bindView, which handles the
            // null case.
            bindView( result.formatData( FuCarSa.class ) );
            return false;
        }

        @Override
        public void onError( String msg ) {
            // A null or empty message keeps the view's existing text.
            if ( StringUtils.notEmpty( msg ) ) {
                emptyDataBehaviorView.setText( msg );
            }
            emptyDataBehaviorView.showTargetView( false );
        }

        public void request( Context context, long adviserId ) {
            // Delegates the fetch for this adviser id to the service object.
            service.request( context, adviserId );
        }
    }

    /**
     * Launches this screen for the given adviser, storing the id under ADVISER_ID for onCreate.
     */
    public static void start( Context context, long adviserId ) {
        Intent intent = new Intent( context, BrokerViewActivity.class );
        intent.putExtra( BrokerViewActivity.ADVISER_ID, adviserId );
        context.startActivity( intent );
    }
}
