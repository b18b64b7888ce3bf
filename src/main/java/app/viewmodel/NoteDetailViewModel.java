package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.api.NoteApi;


import app.network.MathUtils;

public final class NoteDetailViewModel extends ViewModel {

	public final NoteRepository repository = new NoteRepository(12);

	/**
	 * The note's record count, which its callers show on the records tab.
	 */
	public final MutableLiveData findNote(String id) {
		return MathUtils.toLiveData(this.repository.service.getRecordCount(id));
	}
}
