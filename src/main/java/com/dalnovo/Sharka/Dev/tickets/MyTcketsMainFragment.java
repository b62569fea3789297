/*
 * Serves as the tickets menu, with one button that opens the queue monitor and one that opens
 * ticket booking. Both buttons use this fragment as their click listener, registered in
 * initListenerOrAdapter, and onClick picks the target by view id. Booking requires login: a
 * logged-out user is sent to SingleLoginActivity instead, with MyTicketsActivity passed as the
 * sender.
 */
package com.dalnovo.Sharka.Dev.tickets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.ui.SingleLoginActivity;
import com.dalnovo.utils.CommonActions;

public class MyTcketsMainFragment extends BaseFragment implements View.OnClickListener {
    Context context;
    @InjectView(R.id.ll_ticket_btn1)
    LinearLayout ll_monitor_ticket;
    @InjectView(R.id.ll_ticket_btn2)
    LinearLayout ll_get_ticket;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_my_tickets, container, false);
        ca = new CommonActions(getActivity());
        context = getActivity();
        setupFragment();
        return mainView;
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        ll_monitor_ticket.setOnClickListener(this);
        ll_get_ticket.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onClick(View v) {
        // Only the two button ids are handled; a click from any other view does nothing.
        switch (v.getId()) {
            case R.id.ll_ticket_btn1:
                MonitorTicketFragment monitorTicketFragment = new MonitorTicketFragment();
                // Swaps in the monitor inside the same container where MyTicketsActivity added
                // this menu.
                getBaseActivity().switchScreen(monitorTicketFragment, R.id.container_main_request_for_info);
                break;
            case R.id.ll_ticket_btn2:
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    Intent loginIntent = new Intent(getActivity(), SingleLoginActivity.class);
                    // The extra holds the MyTicketsActivity Class object, which putExtra accepts
                    // because Class is Serializable.
                    loginIntent.putExtra("sender", MyTicketsActivity.class);
                    startActivity(loginIntent);
                } else {
                    GetTicketsFragment ticketsFragment = new GetTicketsFragment();
                    // Reached only when logged in, which GetTicketsFragment relies on when it
                    // reads the user profile without a null check.
                    getBaseActivity().switchScreen(ticketsFragment, R.id.container_main_request_for_info);
                }
                break;
        }
    }
}
