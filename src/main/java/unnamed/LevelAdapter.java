/*
 * Feeds LevelActivity's grid with numbered level buttons for one difficulty, reading the count and
 * the playable limit from GameStatsStore. getView marks the buttons up to level as playable and
 * forwards their taps to LevelSelectListener with the zero-based position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenverix.sudoku.R;

/**
 * The levels of one difficulty for LevelActivity's grid. Levels are zero-based and shown from 1;
 * those up to level, the first one not yet won, can be played.
 */
public class LevelAdapter extends BaseAdapter {
    public final Context context;
    public int difficulty;
    public int level;
    public LevelSelectListener listener;

    public LevelAdapter(Context context, int difficulty) {
        this.context = context;
        this.difficulty = difficulty;
        // Read once here, so the grid reflects new wins only when a new adapter is made or level
        // is set again.
        this.level = GameStatsStore.getInstance(context).getLevelWins(difficulty);
    }

    @Override
    public int getCount() {
        return GameStatsStore.getInstance(context).getWinTarget();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_level, parent, false);
        }
        view.setText(String.valueOf(position + 1));
        // With level 3, positions 0 to 3 (shown as 1 to 4) are playable.
        boolean playable = position <= level;
        view.setEnabled(playable);
        view.setAlpha(playable ? 1f : 0.4f);
        // Locked buttons get a null listener so that a recycled view drops the one it had;
        // listener is called without a null check, so it must be set before a tap.
        view.setOnClickListener(playable ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLevelSelected(position);
            }
        } : null);
        return view;
    }

    public interface LevelSelectListener {
        void onLevelSelected(int level);
    }
}
