/*
 * Shows the basic tutorial titles from a string array resource with a checkmark on those already
 * opened, and launches Tutorial for a tapped row. onCreate rebuilds the read state from per-index
 * flags in DataStorage, counting them into totalRead and keeping each title's resource index in
 * its BeanBasicTutorial. BasicAdapter renders the beans; its click handler persists a first-time
 * read and the updated total, then starts Tutorial with type 1. Typing in the search action calls
 * filter, which builds a matching sublist of the same beans and passes it to the adapter.
 */
package com.learning.learnjavascript;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Basic extends AppCompatActivity {

    /**
     * Holds every bean in resource order. The adapter shares this list until the first filterList
     * call, and filter always scans it in full.
     */
    private List<BeanBasicTutorial> tutorialList = new ArrayList<>();
    private BasicAdapter adapter;
    Toolbar tbBasicTutorial;
    DataStorage storage;
    /**
     * Starts from the stored per-index flags rather than the stored total, and grows by one per
     * first-time row click.
     */
    int totalRead;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic);

        RecyclerView recyclerView = findViewById(R.id.rvBasicTutorial);

        // use a linear layout manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        tbBasicTutorial = findViewById(R.id.tbBasicTutorial);
        setSupportActionBar(tbBasicTutorial);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        ArrayList<String> ar = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.basic_tutorial)));

        storage = new DataStorage(getApplicationContext(), getResources().getString(R.string.data_storage_file));

        totalRead = 0;

        // Each flag key is the basic isread string, "_" and the index, for example suffix "_2" for
        // the third title. The 5 is passed to Read unchanged, and the result is cast and unboxed,
        // so Read has to yield a Boolean.
        for( int h=0; h< ar.size(); h++) {
            boolean isRead = false;
            boolean read = (Boolean) storage.Read(getResources().getString(R.string.basic_tutorial_isread_key) + "_" + String.valueOf(h), 5);
            if(read) {
                totalRead++;
                isRead = true;
            }

            // The index h stored here is what row clicks later send as the "uri" extra, even after
            // the list has been filtered.
            BeanBasicTutorial bean = new BeanBasicTutorial(ar.get(h), isRead, h);
            tutorialList.add(bean);

        }

        adapter = new BasicAdapter(tutorialList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Inside this adapter, tutorialList means its own field, which shadows the activity's full
     * list of the same name.
     */
    public class BasicAdapter extends RecyclerView.Adapter<BasicAdapter.ViewHolder> {

        /**
         * List of use to set the activity layout
         */

        private List<BeanBasicTutorial> tutorialList;

        /**
         * ViewHolder of the activity adapter
         */

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView txtTitle;
            TextView txtNum;
            ImageView image_Done;
            View mview;

            public ViewHolder(View view) {
                super(view);

                mview = view;

                txtTitle = view.findViewById(R.id.txtTitle);
                image_Done = view.findViewById(R.id.image_done);
                txtNum = view.findViewById(R.id.txtNum);
            }
        }

        public BasicAdapter(List<BeanBasicTutorial> tutorialList) {
            this.tutorialList = tutorialList;
        }




        /**
         * Swaps in the given list and rebinds all rows. The beans are the same objects as in the
         * full list, so their read state is kept across filters.
         */
        public void filterList(List<BeanBasicTutorial> tutorialList) {
            this.tutorialList = tutorialList;
            notifyDataSetChanged();
        }

        @Override
        public BasicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);

            return new BasicAdapter.ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final BasicAdapter.ViewHolder holder, final int position) {
            // x is the bean's resource index, while the displayed number is position + 1 in the
            // current list. With a filter that keeps only original items 0 and 5, the rows show 1
            // and 2 but open tutorials 0 and 5.
            final BeanBasicTutorial tutorial = tutorialList.get(position);
            final int x = tutorial.getPosition();

            holder.txtTitle.setText(tutorial.getTitle());
            holder.txtNum.setText(String.valueOf(position + 1));
            holder.image_Done.setImageResource(R.drawable.done);

            // Visibility is reset for both cases because holders are recycled between beans.
            if (tutorial.isReaded())
                holder.image_Done.setVisibility(View.VISIBLE);
            else
                holder.image_Done.setVisibility(View.INVISIBLE);


            holder.mview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // On a bean's first click, the counter, bean, per-index flag, total and
                    // checkmark are all updated before launching. Afterwards a click only
                    // launches. Both paths send "uri" x and "type" 1.
                    if (!tutorial.isReaded()) {
                        totalRead++;
                        tutorial.setReaded(true);
                        storage.write(getResources().getString(R.string.basic_tutorial_isread_key) + "_" + String.valueOf(x), true);
                        storage.write(getResources().getString(R.string.basic_tutorial_totalread_key), totalRead);
                        holder.image_Done.setVisibility(View.VISIBLE);
                        startActivity(new Intent(Basic.this, Tutorial.class).putExtra("uri", x).putExtra("type", 1));
                    } else
                        startActivity(new Intent(Basic.this, Tutorial.class).putExtra("uri", x).putExtra("type", 1));


                }
            });
        }


        @Override
        public int getItemCount() {
            return tutorialList.size();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.basic, menu);

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Take appropriate action for each action item click
        int id = item.getItemId();
        // The home case lacks a break and falls through to the search test, which the home id does
        // not pass. super is still called after finish.
        switch (id) {

            case android.R.id.home:
                this.finish();
        }


        // The text listener exists only after the search item has been selected, and selecting it
        // again installs a fresh listener.
        if (id == R.id.menu_search) {
            SearchView searchView = (SearchView) item.getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Filters from the full list on every change. Returning false lets the
                    // SearchView also run its default handling.
                    filter(newText);
                    return false;
                }
            });
        }


        return super.onOptionsItemSelected(item);

    }

    /**
     * Keeps beans whose lowercased, trimmed title contains the lowercased query, in original
     * order. An empty query keeps all of them. Leading or trailing spaces in the query are kept,
     * so they can stop a match.
     */
    private void filter(String text) {

        List<BeanBasicTutorial> filterlist = new ArrayList<>();

        text = text.toLowerCase();

        for(BeanBasicTutorial fav: tutorialList) {
            if(fav.getTitle().toLowerCase().trim().contains(text)) {
                filterlist.add(fav);
            }

        }

        adapter.filterList(filterlist);
    }
}
