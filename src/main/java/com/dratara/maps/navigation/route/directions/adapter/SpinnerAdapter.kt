/*
 * Feeds a spinner from a list of strings, inflating spinner_layout for each item and putting its
 * text in text1. When the list holds exactly one entry, the square view in the layout is made
 * visible.
 */
package com.dratara.maps.navigation.route.directions.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.dratara.maps.navigation.route.directions.R

class SpinnerAdapter(mcontext: Context, val list: ArrayList<String>) : BaseAdapter() {
    private var mInflater: LayoutInflater? = null

    init {
        mInflater = LayoutInflater.from(mcontext)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // mInflater is set in init, so !! has a value here; convertView is ignored and a new view
        // is made each call.
        val vi: View = mInflater!!.inflate(R.layout.spinner_layout, null)
        // With two or more items, square keeps whatever visibility the layout gives it.
        if (list.size==1){
            val square:TextView = vi.findViewById(R.id.square)
            square.visibility = View.VISIBLE
        }
        val text = vi.findViewById(R.id.text1) as TextView
        text.text = list[position]
        return vi
    }


}
