/*
 * Lists file names from a caller-supplied array, one row per entry, each with a title and an
 * upload icon. Binding writes the name through StringUtils.safeString and attaches a handler to
 * the icon that reports the row's index to the registered FileUploadClickListener. The array is
 * held by reference, so row indices line up with array indices.
 */
package com.braderex.yunapp.ui.adapter.knowsafebox;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;

public class SafeBoxFilelistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * Indexed directly by adapter position, and its length sets the row count.
     */
    private String[] fileNames;
    private FileUploadClickListener uploadListener;

    public SafeBoxFilelistAdapter(String[]  fileNames, Context context) {
        this.context = context;
        this.fileNames = fileNames;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_safebox_filelist, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof FileViewHolder){
            ((FileViewHolder) holder).titleView.setText(StringUtils.safeString(fileNames[position]));
           ((FileViewHolder) holder).uploadView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // With no listener registered, taps on the icon do nothing.
                   if(uploadListener != null){
                       uploadListener.onFileUploadClick(position);
                   }
               }
           });
        }
    }

    @Override
    public int getItemCount() {
        return fileNames.length;
    }

    private class FileViewHolder extends RecyclerView.ViewHolder{

        private TextView titleView;
        private ImageView uploadView;

        public FileViewHolder(View view ){
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_filelist_title);
            uploadView = (ImageView) view.findViewById(R.id.iv_fileupload);
        }
    }

    public void setFileUploadClickListener(FileUploadClickListener listener){
        this.uploadListener = listener;
    }

    public interface FileUploadClickListener{
        void onFileUploadClick(int position);
    }
}
