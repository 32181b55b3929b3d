/*
 * Shows a dialog for choosing the tracks of each video, audio and text renderer of an ExoPlayer
 * DefaultTrackSelector, and writes the choice back to that selector. hasContent tells a caller
 * whether such a dialog would list anything, and create puts the selector and a dismiss callback
 * into a retained fragment. On open, one titled TrackSelectionView is built for each renderer that
 * has tracks. OK turns the views' state into selector parameters, while Cancel leaves the selector
 * untouched.
 */
package trackselection;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.R;
import com.google.android.exoplayer2.ui.TrackSelectionView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Track selection dialog: one exoplayer-ui TrackSelectionView per video, audio and text renderer that has tracks. */
public class TrackSelectionDialog extends AppCompatDialogFragment {

    private DefaultTrackSelector trackSelector;
    private DialogInterface.OnDismissListener onDismissListener;

    public static TrackSelectionDialog create(DefaultTrackSelector trackSelector, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        // kept over configuration changes, as the selector cannot be saved in a bundle
        dialog.setRetainInstance(true);
        return dialog;
    }

    /**
     * Returns true as soon as one renderer has both a listed type and at least one track group.
     * Returns false when the selector has no mapped track info yet, as before the first tracks are
     * known.
     */
    public static boolean hasContent(DefaultTrackSelector trackSelector) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return false;
        }
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (titleOf(mappedTrackInfo.getRendererType(i)) != 0 && mappedTrackInfo.getTrackGroups(i).length > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the title string for video, audio and text renderers and 0 for any other type; both
     * hasContent and onCreateDialog treat 0 as "skip this renderer".
     */
    private static int titleOf(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_VIDEO:
                return R.string.exo_track_selection_title_video;
            case C.TRACK_TYPE_AUDIO:
                return R.string.exo_track_selection_title_audio;
            case C.TRACK_TYPE_TEXT:
                return R.string.exo_track_selection_title_text;
            default:
                return 0;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // rendererIndices and views are filled in step, so entry j of one belongs to entry j of
        // the other, and the OK handler relies on that pairing.
        List<Integer> rendererIndices = new ArrayList<>();
        List<TrackSelectionView> views = new ArrayList<>();
        // With no mapped track info the loop body never runs and the dialog opens empty, so OK
        // then changes nothing.
        for (int i = 0; mappedTrackInfo != null && i < mappedTrackInfo.getRendererCount(); i++) {
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
            int title = titleOf(mappedTrackInfo.getRendererType(i));
            if (title == 0 || trackGroups.length == 0) {
                continue;
            }
            TextView titleView = new TextView(requireContext());
            titleView.setText(title);
            content.addView(titleView);
            // Seeds the view with the selector's current override and disabled flag for this
            // renderer, so the dialog opens showing what is in effect.
            DefaultTrackSelector.SelectionOverride override = parameters.getSelectionOverride(i, trackGroups);
            TrackSelectionView view = new TrackSelectionView(requireContext());
            view.init(mappedTrackInfo, i, parameters.getRendererDisabled(i),
                    override == null ? Collections.emptyList() : Collections.singletonList(override), null, null);
            content.addView(view);
            rendererIndices.add(i);
            views.add(view);
        }
        ScrollView scrollView = new ScrollView(requireContext());
        scrollView.addView(content);
        return new AlertDialog.Builder(requireContext())
                .setView(scrollView)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    DefaultTrackSelector.ParametersBuilder builder = trackSelector.buildUponParameters();
                    for (int j = 0; j < views.size(); j++) {
                        int rendererIndex = rendererIndices.get(j);
                        TrackSelectionView view = views.get(j);
                        // Each shown renderer's overrides are cleared before the view's state is
                        // applied, so deselecting a track really removes the old override.
                        // Renderers not shown keep their parameters.
                        builder.clearSelectionOverrides(rendererIndex)
                                .setRendererDisabled(rendererIndex, view.getIsDisabled());
                        // Only the view's first override is stored, since the selector holds one
                        // override per renderer and track group array.
                        if (!view.getOverrides().isEmpty()) {
                            builder.setSelectionOverride(rendererIndex, mappedTrackInfo.getTrackGroups(rendererIndex),
                                    view.getOverrides().get(0));
                        }
                    }
                    trackSelector.setParameters(builder);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
