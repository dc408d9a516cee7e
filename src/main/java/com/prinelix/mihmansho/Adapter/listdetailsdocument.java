/*
 * Shows a list of Doclist entries, one row per entry, each showing the document type, and turns
 * taps on a row into EventBus events for other code to act on. Tapping the delete icon opens a
 * confirmation dialog built from the logoutdialog layout, and confirming posts a checkdelet event
 * with the first flag true and the row's id. Tapping the download text posts a checkdelet event
 * with the third flag true at once, with no dialog. The adapter reads the caller's list directly,
 * so the caller changes that list and then calls addItem to redraw.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.Doclist;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.event.checkdelet;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class listdetailsdocument extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    List<Doclist> documents;
    private Context mContext;
    Activity activity;
    private int itemsCount;
    /**
     * Holds the confirmation dialog opened most recently by any row. The confirm and cancel
     * handlers dismiss whichever dialog this field refers to when they run.
     */
    AlertDialog dialog;
    private HashMap<Integer, ImageViewHolder> items = new HashMap<>();


    /**
     * Stores the caller's list reference itself, so removals or additions made later by the caller
     * appear after a notify call such as addItem.
     */
    public listdetailsdocument(List<Doclist> documents, Activity activity) {
        this.documents = documents;
        this.activity = activity;


    }

    /**
     * Adds no data itself. Callers first change the shared list, then call this to rebind every
     * visible row.
     */
    public void addItem() {
        notifyDataSetChanged();


    }


    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public int getItemViewType(int position) {
        return WithImage;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {


            case WithImage:

                ImageViewHolder withImage = (ImageViewHolder) holder;
                // The type string is passed through FormatHelper.toPersianNumber2 before display.
                // No other field of the entry is bound here.
                withImage.typeText.setText(FormatHelper.toPersianNumber2(documents.get(position).getDocumentType()));

                break;

            default:
                break;

        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType)

        {

            case WithImage:

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemdetaildoc2, parent, false);
                return new ImageViewHolder(view);

            case WithoutImage:
                break;

            default:

                break;


        }

        return null;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView deleteButton;
        TextView typeText;
        TextView downloadText;

        /**
         * Listeners are attached once per holder. They look up the row with getAdapterPosition
         * when clicked, so a recycled holder acts on the entry it currently shows, not the one it
         * was created for.
         */
        public ImageViewHolder(final View view) {
            super(view);
            deleteButton = view.findViewById(R.id.recyclebin);
            typeText = view.findViewById(R.id.typemadrak);
            LinearLayout rel = view.findViewById(R.id.rellitem);
            downloadText = view.findViewById(R.id.download);


            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // A new dialog is built on every tap, using the activity passed to the adapter
                    // for the builder and the inflater.
                    AlertDialog.Builder dialogconfirm = new AlertDialog.Builder(activity);
                    LayoutInflater inflater = activity.getLayoutInflater();
                    View dialogLayout = inflater.inflate(R.layout.logoutdialog, null);
                    dialogconfirm.setView(dialogLayout);

                    AppCompatButton yes = (AppCompatButton) dialogLayout.findViewById(R.id.yes);
                    AppCompatButton no = (AppCompatButton) dialogLayout.findViewById(R.id.no);

                    RelativeLayout pnj = dialogLayout.findViewById(R.id.pnj);
                    RelativeLayout pnjcancel = dialogLayout.findViewById(R.id.pnjcancel);


                    TextView txyek = dialogLayout.findViewById(R.id.txyek);
                    txyek.setText("مدرک حذف شود ؟");

                    dialog = dialogconfirm.create();
                    // Sets a transparent window background so only the inflated layout draws the
                    // dialog's visible shape.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();


                        // The clickable confirm and cancel targets are the pnj and pnjcancel
                        // containers. The dialog is dismissed first, and then the event is posted.
                        pnj.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog.dismiss();




                                    // The row id is read at confirm time from the holder's current
                                    // adapter position, not from the position at which the dialog
                                    // was opened.
                                    EventBus.getDefault().post(new checkdelet(true, documents.get(getAdapterPosition()).getId(), false, ""));


                            }
                        });

                        pnjcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                    }
                });


            downloadText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                            // Same event type as delete, but with the first flag false and the
                            // third true, and no confirmation step.
                            EventBus.getDefault().post(new checkdelet(false, documents.get(getAdapterPosition()).getId(), true, ""));
                        }


            });

        }










    }
}
