/*
 * Shows favorite cameras as rows with the same title, caption and picture logic as the main camera
 * list, but the heart is always drawn filled. Taps reach OnClickedItemListener by current adapter
 * position. A heart tap also tells RecyclerView that the row is gone, after the listener has been
 * called.
 */
package com.renvalix.bizkaimove.ui.cameras.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.FavoriteCameraItemBinding
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera
import com.renvalix.bizkaimove.util.getLocaleFloatValueDecimal
import com.renvalix.bizkaimove.util.UrlsConfigUtil

class CameraFavoriteAdapter(
    private var items: List<Camera>,
    private val mCallBack: OnClickedItemListener
): RecyclerView.Adapter<CameraFavoriteAdapter.CameraFavoriteViewHolder>() {
    class CameraFavoriteViewHolder(val binding: FavoriteCameraItemBinding):RecyclerView.ViewHolder(binding.root)
    /**
     * A row tap gives the Camera, and a heart tap gives the Camera and its position at the moment
     * of the tap.
     */
    interface OnClickedItemListener {
        fun onItemSelected(item: Camera)
        fun onFavoriteSelected(item: Camera, position: Int)
    }
    override fun getItemCount(): Int {
        return items.size
    }
    override fun onBindViewHolder(holder: CameraFavoriteViewHolder, position: Int) {
        // The row's place is read at the tap: rows below a removed one move up without a new bind,
        // and a row on its way out (a second tap) has none.
        holder.itemView.setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            mCallBack.onItemSelected(items[holder.adapterPosition])
        }
        holder.binding.apply {
            // Basque title when the app language is "eu", Spanish otherwise
            if (AppCompatDelegate.getApplicationLocales().get(0)?.language=="eu") {
                // getOrNull yields a null title for a position outside the list, and the TextView
                // shows that as empty text.
                textViewCameraItemTitle.text = items.getOrNull(position)?.titleEu
            }else {
                textViewCameraItemTitle.text = items.getOrNull(position)?.titleEs
            }
            // This is the road and pkm caption, with pkm converted to Float and formatted by
            // getLocaleFloatValueDecimal.
            textViewCameraItem.text = root.resources.getString(R.string.cameras_item_text,items[position].road,items[position].pkm?.toFloat()?.getLocaleFloatValueDecimal())
            // There is no favorite check here, so every row in this list loads the filled heart.
            Glide.with(imageViewFavoriteCameraItemHeart.context)
                .load(
                    R.drawable.ic_baseline_favorite_heart_20
                )
                .centerCrop()
                .into(imageViewFavoriteCameraItemHeart)
            // The camera picture comes from the URL built by UrlsConfigUtil and is disk-cached
            // only as the decoded, cropped resource.
            Glide.with(imageViewCameraItem.context)
                .load(UrlsConfigUtil.constructCameraUrl(root.context,items[position].image))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageViewCameraItem)

            // The listener gets the Camera and its position first, and the removal notice for that
            // position follows. Once RecyclerView applies that notice, it expects getItemCount to
            // be one lower.
            imageViewFavoriteCameraItemHeart.setOnClickListener {
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                mCallBack.onFavoriteSelected(items[holder.adapterPosition],holder.adapterPosition)
                notifyItemRemoved(holder.adapterPosition)
            }
        }

    }
    /**
     * There is a single row type, so viewType is unused. The view is inflated unattached for
     * RecyclerView to add.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraFavoriteViewHolder {
        val binding =
            FavoriteCameraItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CameraFavoriteViewHolder(binding)
    }

}
