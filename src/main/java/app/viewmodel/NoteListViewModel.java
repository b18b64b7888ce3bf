/*
 * Keeps one ItemDispatcher, built with 5, for the ViewModel's lifetime.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import picker.ItemDispatcher;

public final class NoteListViewModel extends ViewModel {

	public final ItemDispatcher dispatcher = new ItemDispatcher(5);
}
