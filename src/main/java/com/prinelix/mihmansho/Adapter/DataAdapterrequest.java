/*
 * Binds each reservation request (ListRequest) to one row of the itemlistrequest3 layout and wires
 * that row's buttons. onBindItemHolder looks up the row's views and fills in text and images. It
 * colours the status button from the numeric status code, draws a four-step progress bar when
 * typeProduct is 1, and picks which of the center, right and left action buttons appear from three
 * inputs: showCancelRequest, a non-empty comment URL and showSendImage. The click handlers start
 * activities, open URLs in a browser, post EventBus events or call the OnItemClickListener
 * supplied to the constructor. Cancelling goes through verification, which posts sendcancel when
 * confirmed, while showdescription shows a read-only text dialog. The view fields, hasComment,
 * actionState and both dialog fields are shared instance state, and each bind or dialog call
 * overwrites them.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Fragment.TestActivity2;
import com.prinelix.mihmansho.Fragment.kharidhome2_re;
import com.prinelix.mihmansho.Fragment.requestviewactivity2;
import com.prinelix.mihmansho.Fragment.uploadimagerequest;
import com.prinelix.mihmansho.Fragment.wall;
import com.prinelix.mihmansho.Model.ListRequest;
import com.prinelix.mihmansho.Util.AppUtility;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.checkchat;
import com.prinelix.mihmansho.event.sendcancel;
import com.prinelix.mihmansho.event.sendurlstatus;
import com.joooonho.SelectableRoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Row adapter over dataList, which comes from ListBaseAdapter; most view fields below are
 * reassigned on every bind, so outside a bind they refer to the views of the most recently bound
 * row.
 */
public class DataAdapterrequest extends ListBaseAdapter<ListRequest> {

	TextView productNameText;
	TextView userNameText;
	CircleImageView hostImage;
	RelativeLayout detailsLayout;
	SelectableRoundedImageView productImage;
	TextView utilityText;
	RelativeLayout buttonLayout,requestLayout,chatLayout,confirmLayout,cancelLayout;
	TextView cityText;
	TextView pishraftText;
	TextView enterDateText;
	TextView priceText;
	TextView textPriceText;
	TextView durationText;
	TextView countGuestText;
	RelativeLayout callLayout;
	TextView peygiriText;
	/**
	 * Holds the position of the most recently bound row; the click handlers use the final position
	 * parameter they captured instead.
	 */
	int position;
	Activity activity;
	TextView callText;
	TextView chatText;
	ImageView chatImage;
	ImageView phoneImage;
	TextView stepOneText;
	TextView stepTwoText;
	TextView stepThreeText;
	TextView stepFourText;
	LinearLayout progressLine;
	LinearLayout titleProgressLine;
	RelativeLayout stepTwoLayout;
	RelativeLayout stepThreeLayout;
	RelativeLayout stepFourLayout;
	RelativeLayout lineTwo;
	RelativeLayout lineThree;
	ImageView stepTwoImage;
	ImageView stepThreeImage;
	LinearLayout rightLeftLayout;
	RelativeLayout centerLayout;
	RelativeLayout rightLayout;
	RelativeLayout leftLayout;
	TextView centerText;
	TextView rightText;
	TextView leftText;
	/**
	 * Records which action-button combination the last bind chose, numbered 1 to 4; when all three
	 * action flags are false it keeps its previous value.
	 */
	int actionState;
	/**
	 * Both dialogs are kept as fields so the close, yes and no handlers created inside
	 * showdescription and verification can dismiss them; each new dialog replaces the stored
	 * reference.
	 */
	AlertDialog descriptionDialog;
	AlertDialog verificationDialog;
	RelativeLayout code2Layout;
	private final OnItemClickListener listener;
	private HashMap<Integer, Boolean> isChecked = new HashMap<Integer, Boolean>();;
	/**
	 * True when the current item has a non-empty comment URL; bind computes it, and the center and
	 * right click handlers compute it again because the field may hold another row's value by the
	 * time of the click.
	 */
	boolean hasComment=false;
	/**
	 * Callback for the confirm and cancel buttons shown when a typeProduct 1 request has status 1;
	 * confirm reports (true, false, position) and cancel reports (false, true, position).
	 */
	public interface OnItemClickListener {
		void onItemClick(boolean confilm,boolean cancel,int item);
	}
	/**
	 * The activity is used to start every Intent, to inflate both dialogs and to reach the package
	 * manager for the Chrome check.
	 */
	public DataAdapterrequest(int productType,Context context,Activity activity,OnItemClickListener listener	) {
		super(context);
		Color.parseColor("#5cb85c");
		this.activity=activity;
		this.listener=listener;
	}

	@Override
	public int getLayoutId() {
		// Row layout whose view ids are looked up by id in onBindItemHolder.
		return R.layout.itemlistrequest3;
	}

	@Override
	public void onBindItemHolder(final SuperViewHolder holder, final int position) {

		// Stops RecyclerView from reusing this holder for other positions; several branches below
		// change a background or visibility in one direction only, so a reused row could keep
		// another request's look.
		holder.setIsRecyclable(false);

		// The item is captured as final so the click handlers below can read it when they run.
		final ListRequest item=dataList.get(position);

		this.position=position;

		productNameText=(TextView)holder.getView(R.id.name);
		userNameText=(TextView)holder.getView(R.id.user);

		hostImage=(CircleImageView)holder.getView(R.id.hostimage);
		TextView idText = (TextView) holder.getView(R.id.id);
		TextView StatusPaymentText=(TextView)holder.getView(R.id.StatusPayment);
		TextView TypeValueText = (TextView) holder.getView(R.id.TypeValue);
		TextView StatusRequestText = (TextView) holder.getView(R.id.StatusRequest);
		detailsLayout=(RelativeLayout)holder.getView(R.id.relldetails);
		TextView numberguestText = (TextView) holder.getView(R.id.numberguest);
		LinearLayout acceptLayout = (LinearLayout) holder.getView(R.id.relacsept);
		LinearLayout waitApproveLayout = (LinearLayout) holder.getView(R.id.entezartaeed);
		LinearLayout waitPaymentLayout = (LinearLayout) holder.getView(R.id.entezarpardakht);
		LinearLayout paymentLayout = (LinearLayout) holder.getView(R.id.pardakhtrell);
		AppCompatButton paymentButton = (AppCompatButton) holder.getView(R.id.pardakhtbutton);
		AppCompatButton yesButton = (AppCompatButton) holder.getView(R.id.yes);
		AppCompatButton noButton = (AppCompatButton) holder.getView(R.id.no);
		productImage=(SelectableRoundedImageView) holder.getView(R.id.image);
		AppCompatButton editButton = (AppCompatButton) holder.getView(R.id.taeednashodebutton);
		LinearLayout editLayout = (LinearLayout) holder.getView(R.id.taeednashode);
		TextView description = (TextView) holder.getView(R.id.description);
		RelativeLayout cardLayout = (RelativeLayout) holder.getView(R.id.rellcard);
		LinearLayout utilityLayout = (LinearLayout) holder.getView(R.id.relutility);
		AppCompatButton utilityButton = (AppCompatButton) holder.getView(R.id.buttonutility);
		stepOneText = (TextView) holder.getView(R.id.step1);
		stepTwoText = (TextView) holder.getView(R.id.step2);
		stepThreeText = (TextView) holder.getView(R.id.step3);
		stepFourText = (TextView) holder.getView(R.id.step4);
		TextView tc = (TextView) holder.getView(R.id.textcancelrequest);
		confirmLayout = (RelativeLayout) holder.getView(R.id.relltaeed);
		cancelLayout = (RelativeLayout) holder.getView(R.id.rellcancel);
		buttonLayout=(RelativeLayout)holder.getView(R.id.rellbutton);
		utilityText = (TextView) holder.getView(R.id.utilitytextview);
		cityText = (TextView) holder.getView(R.id.city);
		TextView dateText = (TextView) holder.getView(R.id.date);
		TextView guestText = (TextView) holder.getView(R.id.guest);
		requestLayout=(RelativeLayout)holder.getView(R.id.rellrequest);
		pishraftText = (TextView) holder.getView(R.id.textpishraft);
		chatLayout=(RelativeLayout)holder.getView(R.id.chat);
		callLayout = (RelativeLayout) holder.getView(R.id.call);
		TextView codemelk = (TextView) holder.getView(R.id.codemelk);
		TextView code2 = (TextView) holder.getView(R.id.code2);
		chatImage = (ImageView) holder.getView(R.id.imagechat);
		chatText = (TextView) holder.getView(R.id.textchat);
		phoneImage = (ImageView) holder.getView(R.id.imagephone);
		RelativeLayout stepOneLayout=(RelativeLayout)holder.getView(R.id.one);
		stepTwoLayout = (RelativeLayout) holder.getView(R.id.two);
		stepThreeLayout = (RelativeLayout) holder.getView(R.id.three);
		stepFourLayout = (RelativeLayout) holder.getView(R.id.four);
		RelativeLayout lineOne = (RelativeLayout) holder.getView(R.id.lineone);
		lineTwo = (RelativeLayout) holder.getView(R.id.linetwo);
		lineThree = (RelativeLayout) holder.getView(R.id.linethree);
		ImageView  i1 = (ImageView) holder.getView(R.id.imageone);
		stepTwoImage = (ImageView) holder.getView(R.id.imagetwo);
		stepThreeImage = (ImageView) holder.getView(R.id.imagethree);
		progressLine = (LinearLayout) holder.getView(R.id.progressline);
		titleProgressLine = (LinearLayout) holder.getView(R.id.titleprogressline);
		RelativeLayout cr = (RelativeLayout) holder.getView(R.id.cancelrequest);
		enterDateText=(TextView)holder.getView(R.id.enter);
		priceText=(TextView)holder.getView(R.id.price);
		textPriceText=(TextView)holder.getView(R.id.text_price);
		countGuestText=(TextView)holder.getView(R.id.countguest);
		durationText=(TextView)holder.getView(R.id.duration);
		peygiriText=(TextView)holder.getView(R.id.peygiri);
		callText = (TextView) holder.getView(R.id.calltext);
		code2Layout = (RelativeLayout) holder.getView(R.id.rellcode2);
		LinearLayout comentLayout = (LinearLayout) holder.getView(R.id.lincomment);
		LinearLayout callLinear = (LinearLayout) holder.getView(R.id.lincall);
		LinearLayout chatLinear = (LinearLayout) holder.getView(R.id.linchat);
		LinearLayout detailsLinear = (LinearLayout) holder.getView(R.id.lindetails);
		RelativeLayout sendcmText = (RelativeLayout) holder.getView(R.id.sendcm);
		RelativeLayout sendimageText = (RelativeLayout) holder.getView(R.id.sendimage);
		centerLayout = (RelativeLayout) holder.getView(R.id.center);
		centerText = (TextView) holder.getView(R.id.centertext);
		rightLeftLayout = (LinearLayout) holder.getView(R.id.linrightleft);
		rightLayout = (RelativeLayout) holder.getView(R.id.right);
		leftLayout = (RelativeLayout) holder.getView(R.id.left);
		leftText = (TextView) holder.getView(R.id.lefttext);
		rightText = (TextView) holder.getView(R.id.righttext);

		productNameText.setText(item.getProductName());
		userNameText.setText(item.getNameOfUser());
		// The second code block is hidden for every row.
		code2Layout.setVisibility(View.GONE);
		// The image URL and "310" are passed to Utilty.sizepic, and Glide loads the returned
		// address into the view; the host avatar is loaded the same way.
		Glide.with(productImage.getContext()).load(Utilty.sizepic(item.getUrlImage(),"310")).into(productImage);
		Glide.with(hostImage.getContext()).load(Utilty.sizepic(item.getImageProfile(),"310")).into(hostImage);
		cityText.setText(FormatHelper.toPersianNumber2(item.getLocation()));
		// The text is a fixed prefix followed by the request id, passed through the digit
		// formatter; getId() is called with toString(), so a null id throws NullPointerException
		// here.
		peygiriText.setText(FormatHelper.toPersianNumber2("کد رزرو : "+item.getId().toString()));



		String statusName = item.getStatusName();
		// The status name is the default label of the status button; a non-empty renew text
		// replaces it at the end of the bind.
		utilityText.setText(statusName);



		// The current time is read once and used as the "now" side of the expiry differences
		// below.
		long nowDate = System.currentTimeMillis();
		if (item.getTypeProduct() == 1) {

			// For typeProduct 1, status 1 swaps the status button for the confirm and cancel pair;
			// every other status shows the status button with its name on a green background,
			// which the status colour checks below may then change.
			if(item.getStatus() == 1)
			{
				confirmLayout.setVisibility(View.VISIBLE);
				cancelLayout.setVisibility(View.VISIBLE);
				buttonLayout.setVisibility(View.GONE);
				utilityText.setVisibility(View.GONE);
			}
			else {
				confirmLayout.setVisibility(View.GONE);
				cancelLayout.setVisibility(View.GONE);
				buttonLayout.setVisibility(View.VISIBLE);
				utilityText.setVisibility(View.VISIBLE);
				String statusName1 = item.getStatusName();
				utilityText.setText(statusName1);
				buttonLayout.setBackgroundResource(R.drawable.relativeradiusgreen);
			}


			if (item.getTimeExpired()!=null)
			{
				// The expiry time is wrapped in parentheses, e.g. "(1234567890)"
				String timeExpired1 = item.getTimeExpired();
				// Cuts out the text between the first "(" and the following ")": for
				// "(1234567890)" indexOf("(") is 0, so the first substring is "1234567890)", and
				// the second stops before ")" to give "1234567890". With no ")" substring(0, -1)
				// throws StringIndexOutOfBoundsException, and a non-numeric middle makes parseLong
				// throw NumberFormatException.
				String timeExpired2 = timeExpired1.substring(timeExpired1.indexOf("(") + 1);
				String timeExpired3 = timeExpired2.substring(0, timeExpired2.indexOf(")"));
				long timeExpired = Long.parseLong(timeExpired3);

				long hours = AppUtility.DateTimeDifference(timeExpired,nowDate, AppUtility.TimeDifference.HOUR);
				long minutes = AppUtility.DateTimeDifference(timeExpired,nowDate, AppUtility.TimeDifference.MINUTE);
			}
		}

		// These checks apply to every product type and run after the typeProduct branch, so they
		// override the green set there. Statuses 5 and 7 give red with white text, 4, 6 and 8 give
		// green with white text, and 2 and 3 give khaki with black text. For example, typeProduct
		// 1 with status 3 is first set green and then ends khaki, and any other status keeps the
		// earlier background.
		if (item.getStatus() == 5 || item.getStatus() == 7) {
			buttonLayout.setBackgroundResource(R.drawable.relativeradiusred);
			utilityText.setTextColor(Color.WHITE);
		}

		if (item.getStatus() == 4 || item.getStatus() == 6|| item.getStatus() == 8) {
			buttonLayout.setBackgroundResource(R.drawable.relativeradiusgreen);
			utilityText.setTextColor(Color.WHITE);
		}

		if (item.getStatus() == 2 || item.getStatus() == 3) {
			buttonLayout.setBackgroundResource(R.drawable.relativeradius_khak);
			utilityText.setTextColor(Color.BLACK);
		}



		// At click time the handler looks the request up in dataList by the bound position rather
		// than using the captured item, then opens requestviewactivity2 with the follow-up number
		// and the detail URL as extras.
		detailsLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Intent intent;
				if(dataList.get(position).getTypeProduct()==1)
				{
					intent = new Intent(activity, requestviewactivity2.class);
				}
				else {
					intent = new Intent(activity, requestviewactivity2.class);

				}
				intent.putExtra("FollowUpNum", dataList.get(position).getFollowUpNum());
				intent.putExtra("url", dataList.get(position).getUrlDetail());
				activity.startActivity(intent);

			}
		});


		// Confirm and cancel only forward to the listener with the row position; the action itself
		// is left to the listener.
		confirmLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				listener.onItemClick(true,false,position);
			}
		});



		cancelLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				listener.onItemClick(false,true,position);

			}
		});



		// Tapping the status button goes through these checks in order. A non-empty renew text
		// opens kharidhome2_re with the product id, request id and guest count. Otherwise a
		// non-empty payment URL is opened in a browser. Otherwise a non-empty status URL is
		// handled by its type. With none of these, nothing happens.
		buttonLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
				Intent i;

				if (item.getReNew() != null && !item.getReNew().isEmpty()) {
					i = new Intent(activity, kharidhome2_re.class);
					i.putExtra("productid", item.getProductId());
					i.putExtra("requestid", item.getId());
					i.putExtra("countguest", item.getCountGuest());

				}
				else if (item.getUrlPayment() != null && !item.getUrlPayment().equals("")) {


					// If Chrome is installed, the VIEW intent is pinned to Chrome's package and
					// given FLAG_ACTIVITY_NEW_TASK; if not, the system chooses a handler.
					// ActivityNotFoundException is caught, so with no browser the tap does
					// nothing.
					boolean app_installed = Utilty.isPackageInstalled("com.android.chrome", activity.getPackageManager());


					try {
						if (app_installed) {
							i = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrlPayment()));
							i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							i.setPackage("com.android.chrome");

						} else // Chrome is not installed
							i = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrlPayment()));

						activity.startActivity(i);

					} catch (ActivityNotFoundException exception) {
						// No app can open the payment link
					}
					// The payment intent has already been started, so returning here keeps the
					// shared startActivity at the end from launching it a second time.
					return;
				}
				else if (item.getUrlStatus() != null && !item.getUrlStatus().equals(""))
				{
					// Status URL types 1 and 2 are handed to EventBus subscribers as a
					// sendurlstatus event carrying the URL and its type, and are not opened here.
					if (item.getUrlStatusType() ==1) {

						EventBus.getDefault().post(new sendurlstatus(item.getUrlStatus(),item.getUrlStatusType()));

					}
					if (item.getUrlStatusType() ==2) {

						EventBus.getDefault().post(new sendurlstatus(item.getUrlStatus(),item.getUrlStatusType()));
					}
					// Only type 3 continues to the browser launch; types 1 and 2 stop after
					// posting, and any other type stops without posting.
					if (item.getUrlStatusType() !=3) {
						return;
					}


					boolean app_installed = Utilty.isPackageInstalled("com.android.chrome", activity.getPackageManager());

					if (app_installed) {
						i = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrlStatus()));
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						i.setPackage("com.android.chrome");

					} else { // Chrome is not installed
						i = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrlStatus()));


					}
				}
				else {
					// With no action, i is never assigned, and Java's definite-assignment rule
					// would reject the startActivity below if this branch fell through.
					return;
				}
				// Shared launch for the renew branch and for a type 3 status URL.
				activity.startActivity(i);
			}

		});

		// Open the user's wall
		userNameText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Intent intent = new Intent(activity, wall.class);
				intent.putExtra("id", dataList.get(position).getUserId());
				activity.startActivity(intent);
			}
		});


		// Tapping the host avatar, like tapping the user name, opens the wall activity with the
		// user id of the request at the bound position.
		hostImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Intent intent = new Intent(activity, wall.class);
				intent.putExtra("id", dataList.get(position).getUserId());
				activity.startActivity(intent);
			}
		});




		// Same behaviour as the details area: both branches open requestviewactivity2 with the
		// follow-up number and the detail URL.
		requestLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Intent intent;
				if(dataList.get(position).getTypeProduct()==1)
				{
					intent = new Intent(activity, requestviewactivity2.class);
				}
				else {
					intent = new Intent(activity, requestviewactivity2.class);

				}
				intent.putExtra("FollowUpNum", dataList.get(position).getFollowUpNum());
				intent.putExtra("url", dataList.get(position).getUrlDetail());
				activity.startActivity(intent);
			}
		});

		// Chat posts checkchat with the user id, request id and product id only when showChat is
		// true; otherwise the tap does nothing, which matches the greyed styling applied further
		// down.
		chatLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (item.getShowChat()) {
					EventBus.getDefault().post(new checkchat(item.getUserId(),item.getId(),item.getProductId()));
				}

			}
		});

		enterDateText.setText(item.getEnterDate());

		// The price is written only when it is non-empty; otherwise the view keeps the text it
		// already has.
		if (item.getPrice() != null && !item.getPrice().equals("")) {
			priceText.setText(item.getPrice());
		}

		// The price-note text is hidden first and shown only when non-empty, so every bind decides
		// its visibility from the current item.
		textPriceText.setVisibility(View.GONE);

		if (item.getTextPrice() != null && !item.getTextPrice().equals("")) {
			textPriceText.setVisibility(View.VISIBLE);
			textPriceText.setText(item.getTextPrice());
		}


		// The four step labels come from the item. Statuses 1 and 2 put a question icon on step
		// two. Statuses 3 and 4 complete step two and its line and put the question icon on step
		// three. Statuses 6 and 8 mark all steps and both lines green. Statuses 5 and 7 put the
		// cancel icon on step two.
		if (dataList.get(position).getTypeProduct() == 1) {

			stepOneText.setText(item.getStep1());
			stepTwoText.setText(item.getStep2());
			stepThreeText.setText(item.getStep3());
			stepFourText.setText(item.getStep4());


			if (item.getStatus() == 1 || item.getStatus() == 2) {
				stepTwoImage.setImageResource(R.drawable.question);

			}

			if (item.getStatus() == 3|| item.getStatus() == 4) {
				stepTwoLayout.setBackgroundResource(R.drawable.circle_green_select);
				lineTwo.setBackgroundResource(R.drawable.solid_green);
				stepThreeImage.setImageResource(R.drawable.question);
			}


			if (item.getStatus() == 6|| item.getStatus() == 8) {
				stepTwoLayout.setBackgroundResource(R.drawable.circle_green_select);
				stepThreeLayout.setBackgroundResource(R.drawable.circle_green_select);

				lineTwo.setBackgroundResource(R.drawable.solid_green);
				lineThree.setBackgroundResource(R.drawable.solid_green);

				stepFourLayout.setBackgroundResource(R.drawable.circle_green_select);
				stepTwoImage.setImageResource(R.drawable.circle_green_select);

			}
			if (item.getStatus() == 5|| item.getStatus() == 7) {

				stepTwoLayout.setBackgroundResource(R.drawable.circle_green);
				stepTwoImage.setImageResource(R.drawable.requestcancel);

			}


			pishraftText.setVisibility(View.GONE);


		} else {
			// For other product types the progress bar and its titles are hidden here.
			pishraftText.setVisibility(View.GONE);
			progressLine.setVisibility(View.GONE);
			titleProgressLine.setVisibility(View.GONE);


		}


		countGuestText.setText(FormatHelper.toPersianNumber2(item.getCountGuestText()));
		durationText.setText(FormatHelper.toPersianNumber2(item.getDuration()));


		// The call button is styled as disabled only when the mobile is an empty string; a null
		// mobile keeps the enabled style, but the click handler below ignores both null and empty.
		if (item.getMobile() != null)
			if (item.getMobile().equals("")) {
				callText.setTextColor(Color.parseColor("#dadada"));
				callLayout.setBackgroundResource(R.drawable.relative_disable_call);
				phoneImage.setBackgroundResource(R.drawable.call_disable);
			}

		if (!item.getShowChat()) {
			chatText.setTextColor(Color.parseColor("#dadada"));
			chatLayout.setBackgroundResource(R.drawable.relative_disable_call);
			chatImage.setBackgroundResource(R.drawable.advisor);
		}
		// The progress bar and titles are made visible here for every row, whatever was set above;
		// they are hidden again below only when a comment URL exists or sending images is enabled.
		progressLine.setVisibility(View.VISIBLE);
		titleProgressLine.setVisibility(View.VISIBLE);

		// Null and empty comment URLs both leave hasComment false; only a non-empty URL sets it
		// and hides the progress bar.
		hasComment = false;
		if (item.getUrlComment() != null) {
			if (!item.getUrlComment().equals("")) {
				progressLine.setVisibility(View.GONE);
				titleProgressLine.setVisibility(View.GONE);
			hasComment = true; }
			else hasComment = false;
		}

		if (item.getShowSendImage()) {
			progressLine.setVisibility(View.GONE);
			titleProgressLine.setVisibility(View.GONE);
		}
		// ACTION_DIAL opens the dialer with the number filled in and does not place the call
		// itself.
		callLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (item.getMobile() != null && !item.getMobile().equals("")) {
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getMobile()));
					activity.startActivity(intent);
				}
			}
		});

        if (item.getTypeRequest() == 1) {
            if (item.getShowCancelRequest() && !hasComment && !item.getShowSendImage()) {
                actionState = 1;
                rightLeftLayout.setVisibility(View.GONE);
                centerLayout.setVisibility(View.VISIBLE);
                centerText.setText(item.getButtonTextCancelRequest());
            }

			if (!item.getShowCancelRequest() && hasComment && item.getShowSendImage()) {
				actionState = 2;
				rightLeftLayout.setVisibility(View.VISIBLE);
				centerLayout.setVisibility(View.GONE);
				rightText.setText("ارسال دیدگاه");
				leftText.setText("ارسال عکس از اقامتگاه");

			}

			if (item.getShowCancelRequest() && hasComment && item.getShowSendImage()) {
				actionState = 3;
				rightLeftLayout.setVisibility(View.VISIBLE);
				centerLayout.setVisibility(View.VISIBLE);
				rightText.setText(item.getButtonTextCancelRequest());
				leftText.setText("ارسال عکس از اقامتگاه");
				centerText.setText("ارسال دیدگاه");
			}
			if (!item.getShowCancelRequest() && !hasComment && !item.getShowSendImage()) {
				rightLeftLayout.setVisibility(View.GONE);
				centerLayout.setVisibility(View.GONE);
			}


			// Only the right and left pair is hidden here; the center button's visibility is not
			// set, so it stays as the layout defines it.
			if (!item.getShowCancelRequest() && !hasComment && item.getShowSendImage()) {
				actionState = 4;
				centerText.setText("ارسال عکس از اقامتگاه");
				rightLeftLayout.setVisibility(View.GONE);
			}

		}



		if (item.getTypeRequest() == 2) {
			if (item.getShowCancelRequest() && !hasComment && !item.getShowSendImage()) {
				actionState = 1;
				rightLeftLayout.setVisibility(View.GONE);
				centerLayout.setVisibility(View.VISIBLE);
				centerText.setText(item.getButtonTextCancelRequest());
			}

			if (!item.getShowCancelRequest() && hasComment && item.getShowSendImage()) {
				actionState = 2;
				rightLeftLayout.setVisibility(View.VISIBLE);
				centerLayout.setVisibility(View.GONE);
				rightText.setText("ارسال دیدگاه");
				leftText.setText("ارسال تصویر یا فیش واریزی");

			}

			if (item.getShowCancelRequest() && hasComment && item.getShowSendImage()) {
				actionState = 3;
				rightLeftLayout.setVisibility(View.VISIBLE);
				centerLayout.setVisibility(View.VISIBLE);
				rightText.setText(item.getButtonTextCancelRequest());
				leftText.setText("ارسال تصویر یا فیش واریزی");
				centerText.setText("ارسال دیدگاه");
			}
			if (!item.getShowCancelRequest() && !hasComment && !item.getShowSendImage()) {
				rightLeftLayout.setVisibility(View.GONE);
				centerLayout.setVisibility(View.GONE);
			}


			if (!item.getShowCancelRequest() && !hasComment && item.getShowSendImage()) {
				actionState = 4;
				centerText.setText("ارسال تصویر یا فیش واریزی");
				rightLeftLayout.setVisibility(View.GONE);
			}
			// Cancel and comment without image: the pair is hidden and the center button takes the
			// comment label, and the center handler opens the comment URL for this case.
			if (item.getShowCancelRequest() && hasComment && !item.getShowSendImage()) {
				rightLeftLayout.setVisibility(View.GONE);
				centerText.setText("ارسال دیدگاه");
			}
		}



		//center listener
		centerLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				item.getEnterDate();
				item.getEnterDate();

				// Recomputes hasComment from this item before branching, because the shared field
				// may hold another row's value, and hides this row's progress views when a comment
				// URL exists.
				hasComment = false;
				if (item.getUrlComment() != null) {
					if (!item.getUrlComment().equals("")) {
						holder.getView(R.id.progressline).setVisibility(View.GONE);
						holder.getView(R.id.titleprogressline).setVisibility(View.GONE);
						hasComment=true;
					}
					else hasComment = false;
				}

				Intent intent;
				if (item.getTypeRequest() == 1) {

					// Cancel flow for state 1. A non-empty cancel URL opens TestActivity2 and
					// returns. Otherwise statusCancelRequest 0 asks for confirmation through
					// verification. Any other status shows the cancel description, if one exists.
					if (item.getShowCancelRequest() && !hasComment && !item.getShowSendImage() && item.getShowCancelRequest()) {

						if (item.getUrlCancelRequest() != null && !item.getUrlCancelRequest().isEmpty()) {
							intent = new Intent(activity, TestActivity2.class);
							intent.putExtra("URL_EXTRA_NAME_STR", item.getUrlCancelRequest());
							activity.startActivity(intent);
							return;
						}
						if (item.getStatusCancelRequest() == 0)
							verification(item);
						else if (item.getDescriptionCancelRequest() !=null && !item.getDescriptionCancelRequest().equals(""))
							showdescription(item.getDescriptionCancelRequest());
					}


					if (!item.getShowCancelRequest() && hasComment && item.getShowSendImage()) {
						// nothing to do in this state
					}
					// State 3 puts the comment label on the center button, so this opens the
					// comment URL in TestActivity2.
					if (item.getShowCancelRequest() && hasComment && item.getShowSendImage()) {

						intent = new Intent(activity, TestActivity2.class);
						intent.putExtra("URL_EXTRA_NAME_STR", item.getUrlComment());
						activity.startActivity(intent);

                    }

					// State 4 sends an image: a non-empty send-image URL opens TestActivity2,
					// otherwise uploadimagerequest opens with the product name, product id and
					// request id.
					if (!item.getShowCancelRequest() && !hasComment && item.getShowSendImage()) {
						if (item.getUrlSendImage() != null && !item.getUrlSendImage().isEmpty()) {
							intent = new Intent(activity, TestActivity2.class);
							intent.putExtra("URL_EXTRA_NAME_STR", item.getUrlSendImage());

						} else {
							intent = new Intent(activity, uploadimagerequest.class);
							intent.putExtra("name",item.getProductName());
							intent.putExtra("productid", item.getProductId());
							intent.putExtra("requestid", item.getId());
						}
						activity.startActivity(intent);
					}

				}// normal request type

				// Type 2 mirrors the type 1 branches, adding the cancel-and-comment case at the
				// end.
				if (item.getTypeRequest() == 2) {

					if (item.getShowCancelRequest() && !hasComment && !item.getShowSendImage()&& item.getShowCancelRequest()) {

						if (item.getUrlCancelRequest() != null && !item.getUrlCancelRequest().isEmpty()) {
							intent = new Intent(activity, TestActivity2.class);
							intent.putExtra("URL_EXTRA_NAME_STR", item.getUrlCancelRequest());
							activity.startActivity(intent);
							return;
						}
						if (item.getStatusCancelRequest() == 0)
							verification(item);
						else if (item.getDescriptionCancelRequest() !=null && !item.getDescriptionCancelRequest().equals(""))
							showdescription(item.getDescriptionCancelRequest());
					}


					if (!item.getShowCancelRequest() && hasComment && item.getShowSendImage()) {
						// nothing to do in this state
					}
					if (item.getShowCancelRequest() && hasComment && item.getShowSendImage()) {

						intent = new Intent(activity, TestActivity2.class);
						intent.putExtra("URL_EXTRA_NAME_STR", item.getUrlComment());
						activity.startActivity(intent);

					}

					if (!item.getShowCancelRequest() && !hasComment && item.getShowSendImage()) {
						if (item.getUrlSendImage() != null && !item.getUrlSendImage().isEmpty()) {
							intent = new Intent(activity, TestActivity2.class);
							intent.putExtra("URL_EXTRA_NAME_STR", item.getUrlSendImage());

						} else {

							intent = new Intent(activity, uploadimagerequest.class);
							intent.putExtra("name", item.getProductName());
							intent.putExtra("productid", item.getProductId());
							intent.putExtra("requestid", item.getId());
						}

						activity.startActivity(intent);
					}
					// Matches the type 2 layout case where the center button shows the comment
					// label without image sending.
					if (item.getShowCancelRequest() && hasComment && !item.getShowSendImage()) {
						intent = new Intent(activity, TestActivity2.class);
						intent.putExtra("URL_EXTRA_NAME_STR", item.getUrlComment());
						activity.startActivity(intent);
					}
				}

			}
		});

		//right listener
		rightLayout.setOnClickListener(new View.OnClickListener() {
			// Right button: in state 2 it holds the comment label and opens the comment URL, and
			// in state 3 it holds the cancel text and runs the cancel flow; hasComment is
			// recomputed first for the same reason as in the center handler.
			@Override
			public void onClick(View v) {
				hasComment = false;
				if (item.getUrlComment() != null) {
					if (!item.getUrlComment().equals("")) {
						holder.getView(R.id.progressline).setVisibility(View.GONE);
						holder.getView(R.id.titleprogressline).setVisibility(View.GONE);
						hasComment=true;
					}
					else hasComment = false;
				}

				Intent intent;
				if (item.getTypeRequest() == 1) {

					if (item.getShowCancelRequest() && !hasComment && item.getShowSendImage()) {
						// nothing to do in this state
					}

					if (!item.getShowCancelRequest() && hasComment && item.getShowSendImage()) {
						intent = new Intent(activity, TestActivity2.class);
						intent.putExtra("URL_EXTRA_NAME_STR", item.getUrlComment());
						activity.startActivity(intent);
					}

					// Cancel flow for state 3, the same as the center button's state 1 flow: a
					// cancel URL wins, then the verification dialog for status 0, then the
					// description.
					if (item.getShowCancelRequest() && hasComment && item.getShowSendImage() && item.getShowCancelRequest()) {

						if (item.getUrlCancelRequest() != null && !item.getUrlCancelRequest().isEmpty()) {
							intent = new Intent(activity, TestActivity2.class);
							intent.putExtra("URL_EXTRA_NAME_STR", item.getUrlCancelRequest());
							activity.startActivity(intent);
							return;
						}
						if (item.getStatusCancelRequest() == 0)
							verification(item);
						else if (item.getDescriptionCancelRequest() !=null && !item.getDescriptionCancelRequest().equals(""))
							showdescription(item.getDescriptionCancelRequest());
					}

					if (!item.getShowCancelRequest() && !hasComment && item.getShowSendImage()) {
						// nothing to do in this state
					}
				}

				if (item.getTypeRequest() == 2) {

					if (item.getShowCancelRequest() && !hasComment && item.getShowSendImage()) {
						// nothing to do in this state
					}

					if (!item.getShowCancelRequest() && hasComment && item.getShowSendImage()) {
						intent = new Intent(activity, TestActivity2.class);
						intent.putExtra("URL_EXTRA_NAME_STR", item.getUrlComment());
						activity.startActivity(intent);
					}

					if (item.getShowCancelRequest() && hasComment && item.getShowSendImage() && item.getShowCancelRequest()) {

						if (item.getUrlCancelRequest() != null && !item.getUrlCancelRequest().isEmpty()) {
							intent = new Intent(activity, TestActivity2.class);
							intent.putExtra("URL_EXTRA_NAME_STR", item.getUrlCancelRequest());
							activity.startActivity(intent);
							return;
						}
						if (item.getStatusCancelRequest() == 0)
							verification(item);
						else if (item.getDescriptionCancelRequest() !=null && !item.getDescriptionCancelRequest().equals(""))
							showdescription(item.getDescriptionCancelRequest());
					}

					if (!item.getShowCancelRequest() && !hasComment && item.getShowSendImage()) {
						// nothing to do in this state
					}
				}
			}
		});

		//left listener
		leftLayout.setOnClickListener(new View.OnClickListener() {
			// The left button always carries an image label, so it always takes the send-image
			// path: the URL in TestActivity2 when present, otherwise uploadimagerequest with name
			// and ids.
			@Override
			public void onClick(View v) {
				Intent intent;
				if (item.getUrlSendImage() != null && !item.getUrlSendImage().isEmpty()) {
					intent = new Intent(activity, TestActivity2.class);
					intent.putExtra("URL_EXTRA_NAME_STR", item.getUrlSendImage());

				} else {
					intent = new Intent(activity, uploadimagerequest.class);
					intent.putExtra("name", item.getProductName());
					intent.putExtra("productid", item.getProductId());
					intent.putExtra("requestid", item.getId());
				}
				activity.startActivity(intent);
			}
		});

		// Runs last so a non-empty renew text overrides the status colour and label; the status
		// button's click handler also checks renew first, so the label and the action agree.
		if (item.getReNew() != null && !item.getReNew().isEmpty()) {
			buttonLayout.setBackgroundResource(R.drawable.relativeradiusgreen);
			utilityText.setTextColor(Color.WHITE);
			utilityText.setText(item.getReNew());
		}
	}


	/**
	 * No extra cleanup beyond the base class; holders are marked non-recyclable at bind.
	 */
	@Override
	public void onViewRecycled(SuperViewHolder holder) {
		super.onViewRecycled(holder);
	}

	/**
	 * Shows the given text in a dialog inflated from dialogdescriptionhome with a fixed close
	 * label. The close handler reads descriptionDialog only when tapped, after the field has been
	 * assigned below. The dialog is cancelable, so back or an outside tap also closes it.
	 */
	public void showdescription(String description)
	{
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
		LayoutInflater inflater = activity.getLayoutInflater();
		int layout = R.layout.dialogdescriptionhome;
		View dialogView = inflater.inflate(layout, null);
		dialogBuilder.setView(dialogView);

		TextView textlaghv = (TextView) dialogView.findViewById(R.id.textlaghv);
		TextView textstatus = (TextView) dialogView.findViewById(R.id.textstatus);
		RelativeLayout pnj = (RelativeLayout) dialogView.findViewById(R.id.laghv);

		textlaghv.setText("بستن");

		textstatus.setText(description);


		pnj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				descriptionDialog.dismiss();

			}
		});
		descriptionDialog = dialogBuilder.create();
		descriptionDialog.setCancelable(true);
		// The window background is made transparent so only the inflated layout's own shape is
		// drawn.
		descriptionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		descriptionDialog.show();

	}

	/**
	 * Asks for confirmation before cancelling. The yes area dismisses the dialog and posts
	 * sendcancel with the request id and the request to the default EventBus, and the no area only
	 * dismisses it. The result is therefore handled by an EventBus subscriber, not by this
	 * adapter.
	 */
	public void  verification(final ListRequest req){

		AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
		LayoutInflater inflater = activity.getLayoutInflater();
		int layout = R.layout.verification_cancel;
		View dialogView = inflater.inflate(layout, null);
		builder1.setView(dialogView);
		// The yes and no buttons are looked up, but the click handlers are attached to the
		// surrounding pnj and pnjcancel layouts.
		AppCompatButton yes=(AppCompatButton) dialogView.findViewById(R.id.yes);
		AppCompatButton no=(AppCompatButton) dialogView.findViewById(R.id.no);
		RelativeLayout yesl=(RelativeLayout) dialogView.findViewById(R.id.pnj);
		RelativeLayout nol=(RelativeLayout) dialogView.findViewById(R.id.pnjcancel);
		verificationDialog = builder1.create();

		verificationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verificationDialog.show();

		// The listeners are attached after show(); click events are delivered on the UI thread
		// only after this method returns, so no tap is missed.
		yesl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				verificationDialog.dismiss();
				EventBus.getDefault().post(new sendcancel(req.getId(),req));


			}
		});

		nol.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				verificationDialog.dismiss();


			}
		});
	}



}
