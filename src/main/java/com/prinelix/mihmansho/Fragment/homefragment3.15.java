package com.prinelix.mihmansho.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Model.CityHome;
import com.prinelix.mihmansho.Model.LocationHome;
import com.prinelix.mihmansho.Model.RegionHome;
import com.prinelix.mihmansho.Model.Responsecityregion;
import com.prinelix.mihmansho.Model.SliderProductData;
import com.prinelix.mihmansho.Model.TagHome;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.event.checktag2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sardari.daterangepicker.utils.PersianCalendar;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class homefragment3 extends Fragment  implements SwipeRefreshLayout.OnRefreshListener{
    PersianCalendar calendar;
    PersianCalendar dateCalendar;
    PrefManager prefManager;



    RelativeLayout loading;

    View rootView;



    /**
     * Dialog that hosts the tag, city and location adapters below. A row click dismisses the
     * dialog through the static instance and posts a sticky checktag2 event carrying a
     * SliderProductData.
     */
    public static class ExampleDialog extends DialogFragment
    {
        List<RegionHome> regions=new ArrayList<>();
        /**
         * Shared by every adapter click handler below. Each handler checks it for null, so a click
         * still posts its event when no instance has been set.
         */
        static ExampleDialog instance;


        /**
         * Location rows use the item_tag layout. Unlike the tag and city adapters, this one passes
         * the location id into checktag2.
         */
        public class arealistlocation extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        {
            /**
             * getItemViewType below only ever returns WithImage, so the WithoutImage case is never
             * reached.
             */
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<LocationHome> locations = new ArrayList<>();

            public arealistlocation(List<LocationHome> locations)
            {
                // Keeps a reference to the caller's list, not a copy. Changes the caller makes to
                // it show here once the adapter is notified.
                this.locations = locations;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
                //Identify the type of view from the viewType
                RecyclerView.ViewHolder viewHolder = null;
                View itemView = null;
                switch (viewType) {
                    case WithImage:
                        itemView = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_tag, parent, false);
                        viewHolder = new ImageViewHolder(itemView);
                        break;

                    case WithoutImage:
                        break;
                }
                return viewHolder;
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


                // The cast holds because getItemViewType always returns WithImage, so every holder
                // here is an ImageViewHolder.
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

                    imageViewHolder.textView.setText(locations.get(position).getText());

            }

            @Override
            public int getItemCount() {
                return locations.size();
            }

            public class ImageViewHolder extends RecyclerView.ViewHolder
            {
                TextView textView;
                RelativeLayout itemLayout;
                public ImageViewHolder(View itemView) {
                    super(itemView);
                    // These ids belong to item_tag. The horizontal adapters inflate
                    // item_tag_horizontal and look up text and main instead.
                    textView = itemView.findViewById(R.id.tag_text);
                    itemLayout = itemView.findViewById(R.id.item);

                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // A row with this exact label calls showhelp2 and returns before the
                            // dismiss, so the dialog stays open and no event is posted. The lookup
                            // assumes getAdapterPosition is a valid index. It is -1 (NO_POSITION)
                            // while an adapter update is pending.
                            if (locations.get(getAdapterPosition()).getText().equals("سایر شهرها")) {
                                showhelp2();
                                return;
                            }



                                SliderProductData s = new SliderProductData();
                                s.setCity(locations.get(getAdapterPosition()).getCityId());
                                s.setState(locations.get(getAdapterPosition()).getStateId());
                                s.setArea(locations.get(getAdapterPosition()).getLocationSearch());
                                s.setTitle(locations.get(getAdapterPosition()).getText());
                                // Every event built in this dialog carries category id 1.
                                s.setCatId(1);


                                // Lat and lng are copied only when lat is non-null and non-empty.
                                // Lng is not checked on its own. Otherwise both stay at
                                // SliderProductData's defaults.
                                if (locations.get(getAdapterPosition()).getLat()!=null)
                                {
                                    if (!locations.get(getAdapterPosition()).getLat().equals(""))
                                    {
                                        s.setLat(locations.get(getAdapterPosition()).getLat());
                                        s.setLng(locations.get(getAdapterPosition()).getLng());
                                    }



                                }

                                if (instance!=null) {
                                    instance.dismiss();
                                }
                                // The location's id goes in the second argument. The tag and city
                                // adapters always pass 0 there.
                                checktag2 tag2 = new checktag2(s
                                        , locations.get(getAdapterPosition()).getId(),false,"");

                                // Sticky posting makes EventBus keep this event, so a subscriber
                                // that registers after the dialog closes still receives it. Each
                                // new checktag2 replaces the previously kept one.
                                EventBus.getDefault().postSticky(tag2);





                        }
                    });
                }
            }
        }



        public class taghorizontallist extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        {
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<TagHome> tags = new ArrayList<>();

            public taghorizontallist(List<TagHome> tags)
            {
                this.tags = tags;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
                //Identify the type of view from the viewType
                RecyclerView.ViewHolder viewHolder = null;
                View itemView = null;
                switch (viewType) {
                    case WithImage:
                        itemView = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_tag_horizontal, parent, false);
                        viewHolder = new ImageViewHolder(itemView);
                        break;

                    case WithoutImage:
                        break;
                }
                return viewHolder;
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                imageViewHolder.textView.setText(tags.get(position).getText());



            }

            @Override
            public int getItemCount() {
                return tags.size();
            }

            public class ImageViewHolder extends RecyclerView.ViewHolder
            {
                TextView textView;
                RelativeLayout mainLayout;
                public ImageViewHolder(View itemView) {
                    super(itemView);
                    textView = itemView.findViewById(R.id.text);
                    mainLayout = itemView.findViewById(R.id.main);

                    // Unlike the location and city handlers, this one dismisses the dialog before
                    // any check. A click on an empty list therefore closes the dialog without
                    // posting anything.
                    mainLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (instance!=null) {
                                instance.dismiss();
                            }
                            // Guards the lookups below when the list is empty.
                            if (tags.size()!=0) {
                                SliderProductData s = new SliderProductData();
                                s.setTagsId(tags.get(getAdapterPosition()).getTagId());
                                s.setTags(tags.get(getAdapterPosition()).getTag());
                                s.setTitle(tags.get(getAdapterPosition()).getText());
                                if (tags.get(getAdapterPosition()).getLat()!=null)
                                {
                                    if (!tags.get(getAdapterPosition()).getLat().equals(""))
                                    {
                                        s.setLat(tags.get(getAdapterPosition()).getLat());
                                        s.setLng(tags.get(getAdapterPosition()).getLng());
                                    }
                                }
                                // The tag path sets only tag ids, tag and title, plus lat and lng.
                                // City, state and area are left unset.
                                s.setCatId(1);


                                // Tag clicks pass 0 as the id, because the tag travels inside
                                // SliderProductData instead.
                                checktag2 tag2 = new checktag2(s, 0,false,"");

                                EventBus.getDefault().postSticky(tag2);



                            }



                        }
                    });
                }
            }
        }



        public class taglist extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        {
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<TagHome> tags = new ArrayList<>();

            public taglist(List<TagHome> tags)
            {
                this.tags = tags;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
                //Identify the type of view from the viewType
                RecyclerView.ViewHolder viewHolder = null;
                View itemView = null;
                switch (viewType) {
                    case WithImage:
                        itemView = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_tag, parent, false);
                        viewHolder = new ImageViewHolder(itemView);
                        break;

                    case WithoutImage:
                        break;
                }
                return viewHolder;
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                imageViewHolder.textView.setText(tags.get(position).getText());



            }

            @Override
            public int getItemCount() {
                return tags.size();
            }

            /**
             * Same click result as taghorizontallist, but with no empty-list guard. The lookups
             * rely on the clicked position being valid.
             */
            public class ImageViewHolder extends RecyclerView.ViewHolder
            {
                TextView textView;
                RelativeLayout itemLayout;
                public ImageViewHolder(View itemView) {
                    super(itemView);
                    textView = itemView.findViewById(R.id.tag_text);
                    itemLayout = itemView.findViewById(R.id.item);

                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (instance!=null) {
                                instance.dismiss();
                            }



                            SliderProductData s=new SliderProductData();
                            s.setTagsId(tags.get(getAdapterPosition()).getTagId());
                            s.setTags(tags.get(getAdapterPosition()).getTag());
                            s.setTitle(tags.get(getAdapterPosition()).getText());
                            if (tags.get(getAdapterPosition()).getLat()!=null)
                            {
                                if (!tags.get(getAdapterPosition()).getLat().equals(""))
                                {
                                    s.setLat(tags.get(getAdapterPosition()).getLat());
                                    s.setLng(tags.get(getAdapterPosition()).getLng());
                                }
                            }
                            s.setCatId(1);
                            checktag2 tag2 = new checktag2(s, 0,false,"");

                            EventBus.getDefault().postSticky(tag2);




                        }
                    });
                }
            }
        }



        public class citylist extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        {
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<CityHome> cities = new ArrayList<>();

            public citylist(List<CityHome> cities)
            {
                this.cities = cities;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
                //Identify the type of view from the viewType
                RecyclerView.ViewHolder viewHolder = null;
                View itemView = null;
                switch (viewType) {
                    case WithImage:
                        itemView = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_tag, parent, false);
                        viewHolder = new ImageViewHolder(itemView);
                        break;

                    case WithoutImage:
                        break;
                }
                return viewHolder;
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                imageViewHolder.textView.setText(cities.get(position).getText());



            }

            @Override
            public int getItemCount() {
                return cities.size();
            }

            public class ImageViewHolder extends RecyclerView.ViewHolder
            {
                TextView textView;
                RelativeLayout itemLayout;
                public ImageViewHolder(View itemView) {
                    super(itemView);
                    textView = itemView.findViewById(R.id.tag_text);
                    itemLayout = itemView.findViewById(R.id.item);

                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // This label check runs before the dismiss, so the dialog stays open
                            // for it, as in the location adapter.
                            if (cities.get(getAdapterPosition()).getText().equals("سایر شهرها")) {
                                showhelp2();
                                return;
                            }

                            if (instance!=null) {
                                instance.dismiss();
                            }



                            SliderProductData s=new SliderProductData();

                            // This title is overwritten by setTitle(getText()) three lines down,
                            // so the posted title is the row text, not the city name.
                            s.setTitle(cities.get(getAdapterPosition()).getCityName());
                            s.setCity(cities.get(getAdapterPosition()).getCityId());
                            s.setState(cities.get(getAdapterPosition()).getStateId());
                            s.setTitle(cities.get(getAdapterPosition()).getText());
                            s.setCatId(1);
                            // Same lat and lng rule as the other adapters: both are copied only
                            // when lat is non-null and non-empty.
                            if (cities.get(getAdapterPosition()).getLat()!=null)
                            {
                                if (!cities.get(getAdapterPosition()).getLat().equals(""))
                                {
                                    s.setLat(cities.get(getAdapterPosition()).getLat());
                                    s.setLng(cities.get(getAdapterPosition()).getLng());
                                }



                            }

                            checktag2 tag2 = new checktag2(s, 0,false,"");

                            EventBus.getDefault().postSticky(tag2);




                        }
                    });
                }
            }
        }

        /**
         * Horizontal version of citylist, using the item_tag_horizontal layout and its text and
         * main ids.
         */
        public class cityhorizontallist extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        {
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<CityHome> cities = new ArrayList<>();

            public cityhorizontallist(List<CityHome> cities)
            {
                this.cities = cities;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
                //Identify the type of view from the viewType
                RecyclerView.ViewHolder viewHolder = null;
                View itemView = null;
                switch (viewType) {
                    case WithImage:
                        itemView = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_tag_horizontal, parent, false);
                        viewHolder = new ImageViewHolder(itemView);
                        break;

                    case WithoutImage:
                        break;
                }
                return viewHolder;
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                imageViewHolder.textView.setText(cities.get(position).getText());



            }

            @Override
            public int getItemCount() {
                return cities.size();
            }

            public class ImageViewHolder extends RecyclerView.ViewHolder
            {
                TextView textView;
                RelativeLayout mainLayout;
                public ImageViewHolder(View itemView) {
                    super(itemView);
                    textView = itemView.findViewById(R.id.text);
                    mainLayout = itemView.findViewById(R.id.main);

                    mainLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Returns before the label check, so an empty list neither opens
                            // showhelp2 nor dismisses the dialog.
                            if (cities.size()==0)
                                return;

                            if (cities.get(getAdapterPosition()).getText().equals("سایر شهرها")) {
                                showhelp2();


                                return;
                            }

                            if (instance!=null) {
                                instance.dismiss();
                            }



                            SliderProductData s=new SliderProductData();

                            // As in citylist, the later setTitle(getText()) replaces this value.
                            s.setTitle(cities.get(getAdapterPosition()).getCityName());
                            s.setCity(cities.get(getAdapterPosition()).getCityId());
                            s.setState(cities.get(getAdapterPosition()).getStateId());
                            s.setTitle(cities.get(getAdapterPosition()).getText());
                            s.setCatId(1);
                            if (cities.get(getAdapterPosition()).getLat()!=null)
                            {
                                if (!cities.get(getAdapterPosition()).getLat().equals(""))
                                {
                                    s.setLat(cities.get(getAdapterPosition()).getLat());
                                    s.setLng(cities.get(getAdapterPosition()).getLng());
                                }



                            }

                            checktag2 tag2 = new checktag2(s, 0,false,"");

                            EventBus.getDefault().postSticky(tag2);




                        }
                    });
                }
            }
        }


        // Retrofit endpoint for the city and region lists
        private interface searchservise
        {
            /**
             * Everything except phrase and TypeProduct is sent as HTTP headers. City is an int and
             * goes out as its decimal text. Retrofit leaves out a null phrase query parameter
             * entirely.
             */
            @GET("getcityandregion")
            Call<Responsecityregion> getMovies(@Header("ucode")String ucode,@Header("Token")String token, @Header("IMEI")String IMEI, @Header("username")String username, @Header("password")String password,
                                               @Header("city")int city, @Header("version")String version, @Query("phrase") String phrase, @Query("TypeProduct") int TypeProduct);
        }

    }

    /**
     * Bottom sheet that only inflates fragment_bottom_sheet_dialog and holds no state of its own.
     */
    public class BottomSheetFragment extends BottomSheetDialogFragment
    {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_bottom_sheet_dialog, container, false);
        }
    }

}
