package com.ElbeRel.CandySelfieCamera.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ElbeRel.CandySelfieCamera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start screen: opens the camera, or picks pictures for the editor or the collage. Its static
 * picking, copying and opening also serve the camera screen's gallery buttons; the picked result
 * comes back to the fragment that started the pick, which hands it to picked().
 */
public class HomeFragment extends Fragment {
    public static final int PICK_EDITOR = 1;
    public static final int PICK_COLLAGE = 2;
    public static final int PICK_FACE_SWAP = 3;
    /**
     * The pictures picked for the collage, one to six; CollageFragment reads them.
     */
    public static List<File> images = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.home_fragment, container, false);
        v.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(HomeFragment.this, new CameraFragment(), null);
            }
        });
        v.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick(HomeFragment.this, PICK_EDITOR);
            }
        });
        v.findViewById(R.id.collage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick(HomeFragment.this, PICK_COLLAGE);
            }
        });
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        picked(this, requestCode, resultCode, data);
    }

    /**
     * Asks the system picker for one picture, or for several when they are for the collage.
     */
    public static void pick(Fragment from, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, requestCode == PICK_COLLAGE);
        from.startActivityForResult(intent, requestCode);
    }

    /**
     * Copies the picked pictures (at most six) to files of the app's own and opens the screen they
     * were picked for. A cancelled pick, or one whose pictures cannot be read, opens nothing.
     */
    public static void picked(Fragment from, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<File> files = new ArrayList<>();
        for (Uri uri : uris.subList(0, Math.min(6, uris.size()))) {
            File file = copy(from.getActivity(), uri);
            if (file != null) {
                files.add(file);
            }
        }
        if (files.isEmpty()) {
            return;
        }
        if (requestCode == PICK_COLLAGE) {
            images = files;
            open(from, new CollageFragment(), null);
        } else {
            String path = files.get(0).getPath();
            open(from, requestCode == PICK_FACE_SWAP ? new FaceSwapFragment() : new EditorFragment(), path);
        }
    }

    /**
     * Shows the screen in MainActivity's container, on the back stack; a path goes along as the
     * argument "path".
     */
    public static void open(Fragment from, Fragment screen, String path) {
        if (path != null) {
            Bundle args = new Bundle();
            args.putString("path", path);
            screen.setArguments(args);
        }
        from.getFragmentManager().beginTransaction().replace(R.id.container, screen).addToBackStack(null).commit();
    }

    private static File copy(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            File file = File.createTempFile("picked", ".jpg", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
