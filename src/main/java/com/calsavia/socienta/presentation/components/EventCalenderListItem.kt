/*
 * Renders one event as a clickable white card: a cropped banner image with a seat-count badge over
 * it, then the location, the title and the formatted start and end times, then a row of action
 * buttons. The caller supplies four callbacks, and tapping anywhere on the card calls
 * onSeeDetailsClick. Date strings go through MyDateFormatter inside remember blocks keyed on their
 * source fields, so they are parsed again only when those fields change. Which buttons appear
 * depends first on bookedSeatsNumber and then on whether the parsed end date is still later than
 * the current time.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.data.remote.responses.EventsCalenderResponse
import com.calsavia.socienta.utils.MyDateFormatter

import java.util.Date

/**
 * buttonTextSize is a dimension resource id, not a size, and it is passed unchanged as textSize to
 * whichever buttons are shown; modifier is applied only to the outer Card.
 */
@Composable
fun EventCalenderListItem(
    eventsCalenderResponse: EventsCalenderResponse,
    modifier: Modifier=Modifier,
    onSeeDetailsClick:()->Unit,
    onBookSeatClick:()->Unit,
    onDownloadTicketClick:()->Unit,
    onCancelBookingClick:()->Unit,
    buttonTextSize: Int =R.dimen.text_small_size
){
    // Giving the Card an onClick makes the whole surface a click target for onSeeDetailsClick, in
    // addition to the buttons placed inside it.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        onClick={
            onSeeDetailsClick()
        }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.Companion.padding(dimensionResource(id = R.dimen.vertical_10dp))
        ) {
            // Children of this Box are drawn in order, so the seat badge declared after the image
            // is layered on top of it.
            Box(
                modifier = Modifier.Companion.fillMaxWidth()
            ){
                CustomImage(
                    imageUrl = eventsCalenderResponse.imageURL,
                    placeHolder = painterResource(R.drawable.png_background_unit),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(98.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop
                )
                // Modifier order matters here: the first paddings keep the badge 10dp from the
                // image's top and right edges, the clip and background then paint a pill whose
                // 100dp corner radius is larger than its height, and the final padding keeps the
                // text 10dp and 3dp inside the colored area. Moving background after the last
                // padding would shrink the pill to the bare text.
                Box(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .padding(horizontal = 10.dp)
                        .clip(RoundedCornerShape(100.dp))
                        .background(colorResource(R.color.my_background_blue))
                        .align(Alignment.TopEnd)
                        .padding(horizontal = 10.dp, vertical = 3.dp)
                ,
                contentAlignment = Alignment.Center
                ) {
                    // The two counts are inserted as they are, so a bookedSeatsNumber of 3 and a
                    // remainingSeatsNumber of 20 render as "3 / 20 seats left"; a null count is
                    // printed by the string template as the word null.
                    CustomText(
                        text = "${eventsCalenderResponse.bookedSeatsNumber} / ${eventsCalenderResponse.remainingSeatsNumber} seats left",
                        color = colorResource(R.color.my_info_blue),
                        fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                        fontWeight = FontWeight.SemiBold
                    )
                }

            }
            // A null location falls back to an empty string instead of hiding the row.
            CustomTextWithIcon(
                text = eventsCalenderResponse.location?:"",
                painter = painterResource(R.drawable.ic_location_new),
                color = colorResource(R.color.my_dark_5),
                fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                fontWeight = FontWeight.Normal,
                modifier = Modifier.Companion.padding(top = dimensionResource(R.dimen.vertical_5dp))
            )
            // A null title likewise becomes an empty string, and longer titles are cut off after
            // two lines.
            CustomText(
                text = eventsCalenderResponse.title?:"",
                color = colorResource(R.color.my_black_1),
                fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                modifier = Modifier.Companion,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                maxLines = 2
            )
            // End date of the event, used to decide whether a seat can still be booked
            val toDate= remember(eventsCalenderResponse.endsAt) {
                // This state is only read here and never reassigned. remember is keyed on endsAt,
                // so the parse runs again whenever the item's end date changes.
                mutableStateOf(
                    MyDateFormatter.getObjFromStr(
                        dateTime = eventsCalenderResponse.endsAt?: Date().toString(),
                        format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    )
                )
            }
            val startsAt= remember(eventsCalenderResponse.startsAt) {
                // Like endsAt below, this is formatted again only when its source date changes.
                // The output pattern is day.month.year followed by a 12-hour time with an AM/PM
                // marker.
                mutableStateOf(
                    MyDateFormatter.changeFormatFromTo(
                        dateStringInput = eventsCalenderResponse.startsAt?: Date().toString(),
                        inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        outputFormat = "dd.MM.yyyy hh.mm aa"
                    )
                )
            }
            // Keyed on endsAt like toDate above, so a change to the end date refreshes both the
            // parsed Date used for the button choice and this display text.
            val endsAt= remember(eventsCalenderResponse.endsAt) {
                // Uses the same input and output patterns as startsAt, so both rows show the
                // day.month.year form with a 12-hour time.
                mutableStateOf(
                    MyDateFormatter.changeFormatFromTo(
                        dateStringInput = eventsCalenderResponse.endsAt?: Date().toString(),
                        inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        outputFormat = "dd.MM.yyyy hh.mm aa"
                    )
                )
            }

            // Only this row overrides iconSize; the location and end-date rows use whatever
            // default CustomTextWithIcon has.
            CustomTextWithIcon(
                text = startsAt.value,
                painter = painterResource(R.drawable.ic_event_calender_booked_new),
                color = colorResource(R.color.my_dark_5),
                fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                fontWeight = FontWeight.Normal,
                iconSize = 13.3.dp,
                modifier = Modifier.Companion.padding(top = dimensionResource(R.dimen.vertical_5dp))
            )
            // Shows the reformatted end time held in endsAt, read through .value so the row
            // follows that state.
            CustomTextWithIcon(
                text = endsAt.value,
                painter = painterResource(R.drawable.ic_event_calender_end_new),
                color = colorResource(R.color.my_dark_5),
                fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                fontWeight = FontWeight.Normal,
                modifier = Modifier.Companion.padding(top = dimensionResource(R.dimen.vertical_5dp))
            )

            // Every button in this Row has weight(1f), so one button fills the width and two split
            // it equally; each also carries end padding, which leaves a gap after the last button
            // too.
            Row(
                modifier = Modifier.padding(top= dimensionResource(R.dimen.vertical_5dp)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){

                // Elvis binds tighter than the comparison, so this reads as (bookedSeatsNumber ?:
                // 0) > 0: a null or zero count goes to the else branch, while a count of 2 shows
                // the cancel and download buttons.
                if(eventsCalenderResponse.bookedSeatsNumber?:0>0){

                    // Shown only when the booked count is above zero; it calls
                    // onCancelBookingClick and does not change any state held in this composable.
                    ButtonWithBorder(
                        modifier = Modifier
                            .Companion
                            .weight(1f)
                            .padding(end = dimensionResource(R.dimen.vertical_10dp)),
                        text = stringResource(R.string.cancel_booking),
                        backgroundColor = colorResource(R.color.my_primary_10),
                        textSize = buttonTextSize,
                        cornerRadius = 12.dp,
                        borderWidth = 1.5.dp,
                        borderColor = colorResource(R.color.my_primary_10),
                        onClick = {
                            onCancelBookingClick()
                        },
                        fontWeight = FontWeight.SemiBold
                    )
                    // Takes the second half of the row next to the cancel button and calls
                    // onDownloadTicketClick.
                    ButtonWithBorder(
                        modifier = Modifier
                            .Companion
                            .weight(1f)
                            .padding(end = dimensionResource(R.dimen.vertical_10dp)),
                        text = stringResource(R.string.download_ticket),
                        backgroundColor = colorResource(R.color.my_primary_10),
                        textSize = buttonTextSize,
                        cornerRadius = 12.dp,
                        borderWidth = 1.5.dp,
                        borderColor = colorResource(R.color.my_primary_10),
                        onClick = {
                            onDownloadTicketClick()
                        },
                        fontWeight = FontWeight.SemiBold
                    )


                }
                else {
                    // toDate is remembered but Date() is created anew on each recomposition, so
                    // the choice between booking and details is redone whenever the item
                    // recomposes; an end time equal to the current instant is not after it and
                    // falls to the details button. Nothing here schedules a recomposition when the
                    // end time passes.
                    if(toDate.value.after(Date())){
                        // Booking is offered only when no seats are booked and the event's end is
                        // still in the future.
                        ButtonWithBorder(
                            modifier = Modifier.Companion.weight(1f).padding(end = dimensionResource(R.dimen.vertical_10dp)),
                            text = stringResource(R.string.book_seat),
                            backgroundColor = colorResource(R.color.my_primary_10),
                            textSize = buttonTextSize,
                            cornerRadius = 12.dp,
                            borderWidth = 1.5.dp,
                            borderColor = colorResource(R.color.my_primary_10),
                            onClick = {
                                onBookSeatClick()
                            },
                            fontWeight = FontWeight.SemiBold
                        )
                    }else{
                        // Shown once the end time has passed with no booked seats; it calls the
                        // same onSeeDetailsClick callback as tapping the card itself.
                        ButtonWithBorder(
                            modifier = Modifier.Companion.weight(1f).padding(end = dimensionResource(R.dimen.vertical_10dp)),
                            text = stringResource(R.string.see_details),
                            backgroundColor = colorResource(R.color.my_primary_10),
                            textSize = buttonTextSize,
                            cornerRadius = 12.dp,
                            borderWidth = 1.5.dp,
                            borderColor = colorResource(R.color.my_primary_10),
                            onClick = {
                                onSeeDetailsClick();
                            },
                            fontWeight = FontWeight.SemiBold
                        )
                    }

                }

            }
        }

    }
}
