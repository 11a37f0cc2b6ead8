/*
 * Bare RecyclerView holder; both horizontal adapters look up children through itemView.
 */
package com.cylevik.dnp.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
