/*
 * RecyclerView holder whose item view is the root of a LottieImageBinding, kept for binding
 * access.
 */
package app.plantcard

import androidx.recyclerview.widget.RecyclerView

import app.databinding.LottieImageBinding

class HeaderViewHolder(val binding: LottieImageBinding) : RecyclerView.ViewHolder(binding.root)
